/*
 * Binds the item_verification_login layout to seven typed views: four TextViews and three
 * ImageViews. inflate builds the view tree from that layout and passes its root to bind. bind
 * looks up each child by id in declaration order and builds the binding only when all seven were
 * found. Otherwise it throws a NullPointerException naming the first id that was not found. The
 * root is cast to RelativeLayout, so the layout must have one at its top.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class ItemVerificationLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginFinish;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextView loginNumber;

  @NonNull
  public final TextView loginOneGo;

  @NonNull
  public final TextView loginOther;

  @NonNull
  public final TextView loginTips1;

  @NonNull
  public final ImageView loginWx;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemVerificationLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loginFinish, @NonNull ImageView loginLogo, @NonNull TextView loginNumber,
      @NonNull TextView loginOneGo, @NonNull TextView loginOther, @NonNull TextView loginTips1,
      @NonNull ImageView loginWx) {
    this.rootView = rootView;
    this.loginFinish = loginFinish;
    this.loginLogo = loginLogo;
    this.loginNumber = loginNumber;
    this.loginOneGo = loginOneGo;
    this.loginOther = loginOther;
    this.loginTips1 = loginTips1;
    this.loginWx = loginWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, not the parent; the parent is still
    // passed so layout parameters are built for it.
    View root = inflater.inflate(R.layout.item_verification_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a break, id holds the last id tried, which is the one that was missing.
    missingId: {
      id = R.id.login_finish;
      ImageView loginFinish = rootView.findViewById(id);
      if (loginFinish == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_number;
      TextView loginNumber = rootView.findViewById(id);
      if (loginNumber == null) {
        break missingId;
      }

      id = R.id.login_one_go;
      TextView loginOneGo = rootView.findViewById(id);
      if (loginOneGo == null) {
        break missingId;
      }

      id = R.id.login_other;
      TextView loginOther = rootView.findViewById(id);
      if (loginOther == null) {
        break missingId;
      }

      // The id login_tips_1 becomes the field loginTips1.
      id = R.id.login_tips_1;
      TextView loginTips1 = rootView.findViewById(id);
      if (loginTips1 == null) {
        break missingId;
      }

      id = R.id.login_wx;
      ImageView loginWx = rootView.findViewById(id);
      if (loginWx == null) {
        break missingId;
      }

      return new ItemVerificationLoginBinding((RelativeLayout) rootView, loginFinish, loginLogo,
          loginNumber, loginOneGo, loginOther, loginTips1, loginWx);
    }
    // Example: if login_finish through login_other are found but login_tips_1 is not, the loop
    // breaks with id set to R.id.login_tips_1 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
