/*
 * Binds the package layout, whose root LinearLayout holds one FrameLayout under id mine_fragment,
 * and exposes that container as a typed field. inflate builds the view tree and hands it to bind,
 * which either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mineFragment;

  private MineActivityPackageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mineFragment) {
    this.rootView = rootView;
    this.mineFragment = mineFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.mine_activity_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.mine_fragment;
      FrameLayout mineFragment = rootView.findViewById(id);
      if (mineFragment == null) {
        break missingId;
      }

      // The root is cast after the lookup; a root that is not a LinearLayout throws
      // ClassCastException.
      return new MineActivityPackageBinding((LinearLayout) rootView, mineFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
