/*
 * Gives typed access to the six named views of the activity_mine_cancel_account_verify layout,
 * plus its LinearLayout root. bind finds each view by ID in a fixed order and stops at the first
 * one it cannot find. The inflate methods produce a root and hand it to bind. Because the
 * constructor is private, every instance comes from bind with all seven references non-null.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class ActivityMineCancelAccountVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amcavCode;

  @NonNull
  public final TextView amcavGetCode;

  @NonNull
  public final ConstraintLayout amcavParent;

  @NonNull
  public final TextView amcavTel;

  @NonNull
  public final FontTextView amcavTitle;

  @NonNull
  public final Button amcovConfirm;

  private ActivityMineCancelAccountVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amcavCode, @NonNull TextView amcavGetCode,
      @NonNull ConstraintLayout amcavParent, @NonNull TextView amcavTel,
      @NonNull FontTextView amcavTitle, @NonNull Button amcovConfirm) {
    this.rootView = rootView;
    this.amcavCode = amcavCode;
    this.amcavGetCode = amcavGetCode;
    this.amcavParent = amcavParent;
    this.amcavTel = amcavTel;
    this.amcavTitle = amcavTitle;
    this.amcovConfirm = amcovConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCancelAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCancelAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_mine_cancel_account_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCancelAccountVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Views are checked in declaration order, and only the first missing one is reported. If both
    // amcav_tel and amcav_title were absent, id would still hold amcav_tel when control leaves the
    // block, so the message names amcav_tel.
    missingId: {
      id = R.id.amcav_code;
      EditText amcavCode = rootView.findViewById(id);
      if (amcavCode == null) {
        break missingId;
      }

      id = R.id.amcav_get_code;
      TextView amcavGetCode = rootView.findViewById(id);
      if (amcavGetCode == null) {
        break missingId;
      }

      id = R.id.amcav_parent;
      // findViewById returns a generic type, so a view with this ID that is not a ConstraintLayout
      // fails here with ClassCastException and never reaches the null check.
      ConstraintLayout amcavParent = rootView.findViewById(id);
      if (amcavParent == null) {
        break missingId;
      }

      id = R.id.amcav_tel;
      TextView amcavTel = rootView.findViewById(id);
      if (amcavTel == null) {
        break missingId;
      }

      id = R.id.amcav_title;
      FontTextView amcavTitle = rootView.findViewById(id);
      if (amcavTitle == null) {
        break missingId;
      }

      id = R.id.amcov_confirm;
      Button amcovConfirm = rootView.findViewById(id);
      if (amcovConfirm == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a LinearLayout.
      return new ActivityMineCancelAccountVerifyBinding((LinearLayout) rootView, amcavCode,
          amcavGetCode, amcavParent, amcavTel, amcavTitle, amcovConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
