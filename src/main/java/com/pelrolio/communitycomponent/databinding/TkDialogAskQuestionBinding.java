/*
 * Gives typed access to the tk_dialog_ask_question layout: a ConstraintLayout root with cancel and
 * confirm TextViews and an EditText. inflate builds the views and calls bind, which looks up
 * daq_cancel, daq_confirm and daq_editView in that order and throws on the first one missing.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkDialogAskQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView daqCancel;

  @NonNull
  public final TextView daqConfirm;

  @NonNull
  public final EditText daqEditView;

  private TkDialogAskQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView daqCancel, @NonNull TextView daqConfirm, @NonNull EditText daqEditView) {
    this.rootView = rootView;
    this.daqCancel = daqCancel;
    this.daqConfirm = daqConfirm;
    this.daqEditView = daqEditView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialogAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialogAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root passed to bind is always the layout's
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.tk_dialog_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkDialogAskQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.daq_cancel;
      TextView daqCancel = rootView.findViewById(id);
      if (daqCancel == null) {
        break missingId;
      }

      id = R.id.daq_confirm;
      TextView daqConfirm = rootView.findViewById(id);
      if (daqConfirm == null) {
        break missingId;
      }

      id = R.id.daq_editView;
      // The type of the result is inferred as EditText. A view with this id of an unrelated type
      // would throw ClassCastException rather than take the null branch.
      EditText daqEditView = rootView.findViewById(id);
      if (daqEditView == null) {
        break missingId;
      }

      return new TkDialogAskQuestionBinding((ConstraintLayout) rootView, daqCancel, daqConfirm,
          daqEditView);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which view is
    // absent and in which package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
