/*
 * Wraps tk_dialog_mock_not_start and exposes its five required child views as final fields, filled
 * once by bind. Either inflate overload inflates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind fails on the first missing id and otherwise constructs the binding
 * around a ConstraintLayout root.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkDialogMockNotStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dmnsClose;

  @NonNull
  public final FontTextView dmnsDate;

  @NonNull
  public final AppCompatImageView dmnsIcon;

  @NonNull
  public final TextView dmnsTips;

  @NonNull
  public final FontTextView dmnsTitle;

  /**
   * Private, so only bind can create an instance, and only after all five lookups have succeeded.
   */
  private TkDialogMockNotStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dmnsClose, @NonNull FontTextView dmnsDate,
      @NonNull AppCompatImageView dmnsIcon, @NonNull TextView dmnsTips,
      @NonNull FontTextView dmnsTitle) {
    this.rootView = rootView;
    this.dmnsClose = dmnsClose;
    this.dmnsDate = dmnsDate;
    this.dmnsIcon = dmnsIcon;
    this.dmnsTips = dmnsTips;
    this.dmnsTitle = dmnsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialogMockNotStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialogMockNotStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added through addView below; a non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.tk_dialog_mock_not_start, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkDialogMockNotStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The five ids are checked in field order, and the first absent one is the one reported.
    missingId: {
      id = R.id.dmns_close;
      TextView dmnsClose = rootView.findViewById(id);
      if (dmnsClose == null) {
        break missingId;
      }

      id = R.id.dmns_date;
      FontTextView dmnsDate = rootView.findViewById(id);
      if (dmnsDate == null) {
        break missingId;
      }

      id = R.id.dmns_icon;
      AppCompatImageView dmnsIcon = rootView.findViewById(id);
      if (dmnsIcon == null) {
        break missingId;
      }

      id = R.id.dmns_tips;
      TextView dmnsTips = rootView.findViewById(id);
      if (dmnsTips == null) {
        break missingId;
      }

      id = R.id.dmns_title;
      FontTextView dmnsTitle = rootView.findViewById(id);
      if (dmnsTitle == null) {
        break missingId;
      }

      return new TkDialogMockNotStartBinding((ConstraintLayout) rootView, dmnsClose, dmnsDate,
          dmnsIcon, dmnsTips, dmnsTitle);
    }
    // Runs only when a break left the block, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
