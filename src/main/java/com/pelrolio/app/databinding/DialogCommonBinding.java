/*
 * Binds the dialog_common layout: a BLLinearLayout root with a title, a content text, and cancel
 * and confirm BLTextView buttons. inflate builds the tree and passes its root to bind. bind
 * resolves the four children in the order cancel, confirm, content, title, and builds the instance
 * only when all four exist. The fields are final and set once, so every later change to text or
 * listeners goes through these same view objects.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Typed as BLTextView rather than TextView, so callers get that subclass without a cast. The
   * lookup in bind casts to it and throws ClassCastException if the view under this id is a plain
   * TextView.
   */
  @NonNull
  public final BLTextView dialogCancel;

  @NonNull
  public final BLTextView dialogConfirm;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  private DialogCommonBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView dialogCancel,
      @NonNull BLTextView dialogConfirm, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching after inflation keeps root as the dialog's own
    // top view for the cast in bind.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // If the title is missing but the other three are present, three lookups succeed and the break
    // happens on the last one, so the message names dialog_title.
    missingId: {
      id = R.id.dialog_cancel;
      BLTextView dialogCancel = (BLTextView) rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      BLTextView dialogConfirm = (BLTextView) rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = (TextView) rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogCommonBinding((BLLinearLayout) rootView, dialogCancel, dialogConfirm,
          dialogContent, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
