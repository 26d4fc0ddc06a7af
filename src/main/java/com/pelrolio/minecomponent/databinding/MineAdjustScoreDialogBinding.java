/*
 * Binds the mine_adjust_score_dialog layout, whose root and several children are BL view classes,
 * to typed final fields. inflate turns the layout resource into a view tree and hands it to bind.
 * bind locates each required child by id under that root, aborts on the first absent one, and
 * otherwise wraps them with the root in a new instance.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class MineAdjustScoreDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView dialogCancel;

  @NonNull
  public final BLTextView dialogConfirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final BLEditText edit;

  @NonNull
  public final BLEditText editScore;

  private MineAdjustScoreDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView dialogCancel, @NonNull BLTextView dialogConfirm,
      @NonNull TextView dialogTitle, @NonNull BLEditText edit, @NonNull BLEditText editScore) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogTitle = dialogTitle;
    this.edit = edit;
    this.editScore = editScore;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    // Returns the root as BLLinearLayout, the concrete type that bind cast it to, so callers need
    // no further cast.
    return rootView;
  }

  @NonNull
  public static MineAdjustScoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdjustScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs layout parameters; attachment happens in the next step and
    // throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.mine_adjust_score_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdjustScoreDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      BLTextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      BLTextView dialogConfirm = rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edit;
      BLEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_score;
      BLEditText editScore = rootView.findViewById(id);
      if (editScore == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; if the layout's root is not a
      // BLLinearLayout, the cast throws ClassCastException instead of the NullPointerException
      // below.
      return new MineAdjustScoreDialogBinding((BLLinearLayout) rootView, dialogCancel, dialogConfirm,
          dialogTitle, edit, editScore);
    }
    // id still holds whichever of the five ids failed, such as R.id.edit when dialog_cancel,
    // dialog_confirm and dialog_title resolved but edit did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
