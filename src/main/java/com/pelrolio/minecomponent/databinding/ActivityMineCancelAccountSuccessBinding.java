/*
 * Gives typed access to the activity_mine_cancel_account_success layout: the LinearLayout root and
 * the Button with ID amcas_confirm. Both inflate overloads feed into bind, which also serves a
 * root inflated by other means. An instance is built only after the button is found.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class ActivityMineCancelAccountSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button amcasConfirm;

  private ActivityMineCancelAccountSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button amcasConfirm) {
    this.rootView = rootView;
    this.amcasConfirm = amcasConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCancelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCancelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when requested, the addView below attaches it at the
    // end of the parent's children.
    View root = inflater.inflate(R.layout.activity_mine_cancel_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCancelAccountSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.amcas_confirm;
      Button amcasConfirm = rootView.findViewById(id);
      if (amcasConfirm == null) {
        break missingId;
      }

      return new ActivityMineCancelAccountSuccessBinding((LinearLayout) rootView, amcasConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/entry name, so the message points at the exact
    // ID. The exception type is NullPointerException, not a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
