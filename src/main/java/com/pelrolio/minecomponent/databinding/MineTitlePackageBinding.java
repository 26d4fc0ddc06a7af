/*
 * Binds the mine_title_package layout: a RelativeLayout root with one ImageButton and two Buttons.
 * Both inflate overloads create the tree and pass its root to bind. bind looks the three views up
 * in a fixed order and throws a NullPointerException with the resource name of the first ID not
 * found. After that, callers use the public fields directly, for example to attach click
 * listeners, without repeating the lookups.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineTitlePackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageButton, so the view with this ID must be an ImageButton or a subclass; a plain
   * Button there makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton mineTitleIbLeftbtn;

  @NonNull
  public final Button titlePackageBt1;

  @NonNull
  public final Button titlePackageBt2;

  private MineTitlePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton mineTitleIbLeftbtn, @NonNull Button titlePackageBt1,
      @NonNull Button titlePackageBt2) {
    this.rootView = rootView;
    this.mineTitleIbLeftbtn = mineTitleIbLeftbtn;
    this.titlePackageBt1 = titlePackageBt1;
    this.titlePackageBt2 = titlePackageBt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTitlePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineTitlePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root's layout params resolve against it; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_title_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTitlePackageBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order is mine_title_ib_leftbtn, title_package_bt1, title_package_bt2; if bt1 is absent,
      // bt2 is never searched and the message names bt1.
      id = R.id.mine_title_ib_leftbtn;
      ImageButton mineTitleIbLeftbtn = rootView.findViewById(id);
      if (mineTitleIbLeftbtn == null) {
        break missingId;
      }

      id = R.id.title_package_bt1;
      Button titlePackageBt1 = rootView.findViewById(id);
      if (titlePackageBt1 == null) {
        break missingId;
      }

      id = R.id.title_package_bt2;
      Button titlePackageBt2 = rootView.findViewById(id);
      if (titlePackageBt2 == null) {
        break missingId;
      }

      // All three views were found, so only the cast to RelativeLayout can still fail at this
      // point.
      return new MineTitlePackageBinding((RelativeLayout) rootView, mineTitleIbLeftbtn,
          titlePackageBt1, titlePackageBt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
