/*
 * Binds the views of the mine_activity_forget layout into one object with typed final fields: a
 * LinearLayout root holding a Button and three EditText fields. Callers either inflate the layout
 * through an inflate method, which passes the new view to bind, or pass an already inflated view
 * straight to bind. bind looks up each child by id and throws if any is absent, so a returned
 * instance holds every view.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityPersonalPassword;

  @NonNull
  public final Button btPassword;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  private MineActivityForgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPersonalPassword, @NonNull Button btPassword,
      @NonNull EditText etAgainPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etOldPassword) {
    this.rootView = rootView;
    this.activityPersonalPassword = activityPersonalPassword;
    this.btPassword = btPassword;
    this.etAgainPassword = etAgainPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attachment is left to the
    // addView below, so a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.mine_activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityForgetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    LinearLayout activityPersonalPassword = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.bt_password;
      Button btPassword = rootView.findViewById(id);
      if (btPassword == null) {
        break missingId;
      }

      id = R.id.et_again_password;
      EditText etAgainPassword = rootView.findViewById(id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      return new MineActivityForgetBinding((LinearLayout) rootView, activityPersonalPassword,
          btPassword, etAgainPassword, etNewPassword, etOldPassword);
    }
    // Lookups run in field order. If both bt_password and et_new_password are absent, the message
    // names bt_password, because it is the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
