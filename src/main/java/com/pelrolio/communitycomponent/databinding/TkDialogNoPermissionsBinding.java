/*
 * Wraps tk_dialog_no_permissions, whose root is a LinearLayout, giving typed access to three
 * required TextViews and to the root again as dnpLlDialogBg. inflate builds the tree and forwards
 * to bind, which throws on the first missing id and otherwise constructs the binding.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkDialogNoPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dnpCancel;

  @NonNull
  public final TextView dnpConfirm;

  /**
   * Always the same object as rootView: bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout dnpLlDialogBg;

  @NonNull
  public final TextView dnpToast;

  private TkDialogNoPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dnpCancel, @NonNull TextView dnpConfirm,
      @NonNull LinearLayout dnpLlDialogBg, @NonNull TextView dnpToast) {
    this.rootView = rootView;
    this.dnpCancel = dnpCancel;
    this.dnpConfirm = dnpConfirm;
    this.dnpLlDialogBg = dnpLlDialogBg;
    this.dnpToast = dnpToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialogNoPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialogNoPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, so inflate is always told false. If attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.tk_dialog_no_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkDialogNoPermissionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dnp_cancel;
      TextView dnpCancel = rootView.findViewById(id);
      if (dnpCancel == null) {
        break missingId;
      }

      id = R.id.dnp_confirm;
      TextView dnpConfirm = rootView.findViewById(id);
      if (dnpConfirm == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no lookup or null check, and id is not changed by
      // this step.
      LinearLayout dnpLlDialogBg = (LinearLayout) rootView;

      id = R.id.dnp_toast;
      TextView dnpToast = rootView.findViewById(id);
      if (dnpToast == null) {
        break missingId;
      }

      // The same cast object is passed as both rootView and dnpLlDialogBg.
      return new TkDialogNoPermissionsBinding((LinearLayout) rootView, dnpCancel, dnpConfirm,
          dnpLlDialogBg, dnpToast);
    }
    // Names the first id whose lookup returned null, for example dnp_toast if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
