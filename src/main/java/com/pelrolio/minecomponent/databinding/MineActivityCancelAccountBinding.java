/*
 * Ties the three views of the mine_activity_cancel_account layout (a TextView, a Button and a
 * CheckBox) to typed, final fields under a LinearLayout root. Both inflate overloads end in bind,
 * which looks each view up by id beneath the given root and builds the holder only if all three
 * are found. The constructor is private, so bind is the sole way to get an instance, and its
 * fields never change after that.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAccountTips;

  @NonNull
  public final Button mineBtnCancel;

  @NonNull
  public final CheckBox mineCbCheckBox;

  private MineActivityCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAccountTips, @NonNull Button mineBtnCancel,
      @NonNull CheckBox mineCbCheckBox) {
    this.rootView = rootView;
    this.cancelAccountTips = cancelAccountTips;
    this.mineBtnCancel = mineBtnCancel;
    this.mineCbCheckBox = mineCbCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it, and
    // attaching is left to the next step. This means a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.mine_activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCancelAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.cancel_account_tips;
      TextView cancelAccountTips = rootView.findViewById(id);
      if (cancelAccountTips == null) {
        break missingId;
      }

      id = R.id.mine_btn_cancel;
      Button mineBtnCancel = rootView.findViewById(id);
      if (mineBtnCancel == null) {
        break missingId;
      }

      id = R.id.mine_cb_checkBox;
      CheckBox mineCbCheckBox = rootView.findViewById(id);
      if (mineCbCheckBox == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // surfaces as a ClassCastException rather than as the missing-id error.
      return new MineActivityCancelAccountBinding((LinearLayout) rootView, cancelAccountTips,
          mineBtnCancel, mineCbCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
