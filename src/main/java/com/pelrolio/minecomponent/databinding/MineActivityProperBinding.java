/*
 * Binds the mine_activity_proper layout, a LinearLayout root holding one FrameLayout found by the
 * mine_fragment id. With only one view to find, bind checks it directly rather than through a
 * labeled block. It throws a NullPointerException with the id's resource name when that view is
 * absent.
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

public final class MineActivityProperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mineFragment;

  private MineActivityProperBinding(@NonNull LinearLayout rootView,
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
  public static MineActivityProperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not set by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityProperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself comes back for bind; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.mine_activity_proper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityProperBinding bind(@NonNull View rootView) {
    int id = R.id.mine_fragment;
    FrameLayout mineFragment = rootView.findViewById(id);
    if (mineFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new MineActivityProperBinding((LinearLayout) rootView, mineFragment);
  }
}
