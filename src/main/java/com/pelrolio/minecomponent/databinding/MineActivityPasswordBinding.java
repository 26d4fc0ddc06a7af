/*
 * Binds the password layout: a root LinearLayout holding six EditTexts, three ImageViews and a
 * Button, each kept in a final field. inflate builds the view tree and passes it to bind. bind
 * casts the root first, then looks up the ten ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child, so it is the same reference getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mineAgainEye;

  @NonNull
  public final Button mineBt;

  @NonNull
  public final EditText mineEtAgainPassword;

  @NonNull
  public final EditText mineEtAgainPassword1;

  @NonNull
  public final EditText mineEtNewPassword;

  @NonNull
  public final EditText mineEtNewPassword1;

  @NonNull
  public final EditText mineEtOldPassword;

  @NonNull
  public final EditText mineEtOldPassword1;

  @NonNull
  public final ImageView mineNewEye;

  @NonNull
  public final ImageView mineOldEye;

  /**
   * Private, so the only caller is bind once every lookup has passed.
   */
  private MineActivityPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView mineAgainEye, @NonNull Button mineBt,
      @NonNull EditText mineEtAgainPassword, @NonNull EditText mineEtAgainPassword1,
      @NonNull EditText mineEtNewPassword, @NonNull EditText mineEtNewPassword1,
      @NonNull EditText mineEtOldPassword, @NonNull EditText mineEtOldPassword1,
      @NonNull ImageView mineNewEye, @NonNull ImageView mineOldEye) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mineAgainEye = mineAgainEye;
    this.mineBt = mineBt;
    this.mineEtAgainPassword = mineEtAgainPassword;
    this.mineEtAgainPassword1 = mineEtAgainPassword1;
    this.mineEtNewPassword = mineEtNewPassword;
    this.mineEtNewPassword1 = mineEtNewPassword1;
    this.mineEtOldPassword = mineEtOldPassword;
    this.mineEtOldPassword1 = mineEtOldPassword1;
    this.mineNewEye = mineNewEye;
    this.mineOldEye = mineOldEye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.mine_activity_password, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Unlike the other lookups, this cast runs before any search, so a root that is not a
      // LinearLayout fails with ClassCastException before any missing child can be reported.
      LinearLayout linearLayout = (LinearLayout) rootView;
      // The order sets the reported id: if mine_bt and mine_new_eye are both absent, mine_bt comes
      // first and is the one named.
      id = R.id.mine_again_eye;
      ImageView mineAgainEye = rootView.findViewById(id);
      if (mineAgainEye == null) {
        break missingId;
      }

      id = R.id.mine_bt;
      Button mineBt = rootView.findViewById(id);
      if (mineBt == null) {
        break missingId;
      }

      id = R.id.mine_et_again_password;
      EditText mineEtAgainPassword = rootView.findViewById(id);
      if (mineEtAgainPassword == null) {
        break missingId;
      }

      // mine_et_again_password and mine_et_again_password_1 are separate ids, and both must be
      // present; the same holds for the new and old pairs below.
      id = R.id.mine_et_again_password_1;
      EditText mineEtAgainPassword1 = rootView.findViewById(id);
      if (mineEtAgainPassword1 == null) {
        break missingId;
      }

      id = R.id.mine_et_new_password;
      EditText mineEtNewPassword = rootView.findViewById(id);
      if (mineEtNewPassword == null) {
        break missingId;
      }

      id = R.id.mine_et_new_password_1;
      EditText mineEtNewPassword1 = rootView.findViewById(id);
      if (mineEtNewPassword1 == null) {
        break missingId;
      }

      id = R.id.mine_et_old_password;
      EditText mineEtOldPassword = rootView.findViewById(id);
      if (mineEtOldPassword == null) {
        break missingId;
      }

      id = R.id.mine_et_old_password_1;
      EditText mineEtOldPassword1 = rootView.findViewById(id);
      if (mineEtOldPassword1 == null) {
        break missingId;
      }

      id = R.id.mine_new_eye;
      ImageView mineNewEye = rootView.findViewById(id);
      if (mineNewEye == null) {
        break missingId;
      }

      id = R.id.mine_old_eye;
      ImageView mineOldEye = rootView.findViewById(id);
      if (mineOldEye == null) {
        break missingId;
      }

      // The root is cast again here; this succeeds because the same object already passed the cast
      // above.
      return new MineActivityPasswordBinding((LinearLayout) rootView, linearLayout, mineAgainEye,
          mineBt, mineEtAgainPassword, mineEtAgainPassword1, mineEtNewPassword, mineEtNewPassword1,
          mineEtOldPassword, mineEtOldPassword1, mineNewEye, mineOldEye);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
