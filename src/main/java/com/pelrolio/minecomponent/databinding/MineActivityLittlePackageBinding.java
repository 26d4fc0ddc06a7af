/*
 * Wraps a layout whose LinearLayout root holds one FrameLayout child and exposes that child as a
 * typed field. inflate hands the inflated root to bind, which looks up the mine_fragment id. If
 * the id is absent, bind throws a NullPointerException naming it, so a returned binding always has
 * the container.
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

public final class MineActivityLittlePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mineFragment;

  private MineActivityLittlePackageBinding(@NonNull LinearLayout rootView,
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
  public static MineActivityLittlePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLittlePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. The parent,
    // when given, only supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.mine_activity_little_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLittlePackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mine_fragment;
      FrameLayout mineFragment = rootView.findViewById(id);
      if (mineFragment == null) {
        break missingId;
      }

      return new MineActivityLittlePackageBinding((LinearLayout) rootView, mineFragment);
    }
    // The message uses the entry name, so a layout without this container reports id/mine_fragment
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
