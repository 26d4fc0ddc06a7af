/*
 * Binds the tk_dialog_2023 layout: a LinearLayout root with three TextViews, new_cancel,
 * new_confirm and new_toast. bind looks up the text views in that order and stops at the first one
 * missing. The root is also exposed as newLlDialogBg, so that field and getRoot return the same
 * object.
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

public final class TkDialog2023Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newCancel;

  @NonNull
  public final TextView newConfirm;

  /**
   * Not looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout newLlDialogBg;

  @NonNull
  public final TextView newToast;

  private TkDialog2023Binding(@NonNull LinearLayout rootView, @NonNull TextView newCancel,
      @NonNull TextView newConfirm, @NonNull LinearLayout newLlDialogBg,
      @NonNull TextView newToast) {
    this.rootView = rootView;
    this.newCancel = newCancel;
    this.newConfirm = newConfirm;
    this.newLlDialogBg = newLlDialogBg;
    this.newToast = newToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialog2023Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialog2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, so the returned view is
    // the dialog root that bind expects.
    View root = inflater.inflate(R.layout.tk_dialog_2023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkDialog2023Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.new_cancel;
      TextView newCancel = rootView.findViewById(id);
      if (newCancel == null) {
        break missingId;
      }

      id = R.id.new_confirm;
      TextView newConfirm = rootView.findViewById(id);
      if (newConfirm == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup or null check is needed and id is left
      // unchanged. A failure at new_toast therefore still reports new_toast.
      LinearLayout newLlDialogBg = (LinearLayout) rootView;

      id = R.id.new_toast;
      // Checked last. If both new_confirm and new_toast were missing, only new_confirm is named,
      // because bind breaks out on the first miss.
      TextView newToast = rootView.findViewById(id);
      if (newToast == null) {
        break missingId;
      }

      return new TkDialog2023Binding((LinearLayout) rootView, newCancel, newConfirm, newLlDialogBg,
          newToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
