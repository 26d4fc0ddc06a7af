/*
 * Gives typed access to a BLLinearLayout holding two BLTextViews, a plain TextView and a
 * BLEditText. The inflate overloads create the layout and delegate to bind. bind resolves the four
 * children by ID and throws a NullPointerException naming the first one absent. Otherwise it
 * returns a holder whose root and fields are final and non-null.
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

public final class MineModifyNameDialogBinding implements ViewBinding {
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

  private MineModifyNameDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView dialogCancel, @NonNull BLTextView dialogConfirm,
      @NonNull TextView dialogTitle, @NonNull BLEditText edit) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogTitle = dialogTitle;
    this.edit = edit;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineModifyNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineModifyNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned root is the layout's own BLLinearLayout. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mine_modify_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineModifyNameDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The four lookups run in a fixed order. If dialog_cancel and edit are both absent, the
      // message names dialog_cancel because it is checked first.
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

      // The cast needs the root to be a BLLinearLayout; a plain LinearLayout or any other root
      // throws a ClassCastException here.
      return new MineModifyNameDialogBinding((BLLinearLayout) rootView, dialogCancel, dialogConfirm,
          dialogTitle, edit);
    }
    // id still holds the ID that failed, so its resource name identifies the missing view in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
