/*
 * Wraps tk_dialog_mock_over and exposes its four required child views: dmoClose and dmoTips as
 * TextView, dmoIcon as AppCompatImageView and dmoTitle as FontTextView. inflate builds the tree
 * and forwards to bind, the only place the private constructor is called, so every field is
 * non-null once an instance exists.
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

public final class TkDialogMockOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dmoClose;

  @NonNull
  public final AppCompatImageView dmoIcon;

  @NonNull
  public final TextView dmoTips;

  @NonNull
  public final FontTextView dmoTitle;

  private TkDialogMockOverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dmoClose,
      @NonNull AppCompatImageView dmoIcon, @NonNull TextView dmoTips,
      @NonNull FontTextView dmoTitle) {
    this.rootView = rootView;
    this.dmoClose = dmoClose;
    this.dmoIcon = dmoIcon;
    this.dmoTips = dmoTips;
    this.dmoTitle = dmoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialogMockOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller places getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialogMockOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.tk_dialog_mock_over, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkDialogMockOverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If dmo_close and dmo_icon exist but dmo_tips does not, the block is left with id equal to
    // R.id.dmo_tips, and dmo_title is never looked up.
    missingId: {
      id = R.id.dmo_close;
      TextView dmoClose = rootView.findViewById(id);
      if (dmoClose == null) {
        break missingId;
      }

      id = R.id.dmo_icon;
      AppCompatImageView dmoIcon = rootView.findViewById(id);
      if (dmoIcon == null) {
        break missingId;
      }

      id = R.id.dmo_tips;
      TextView dmoTips = rootView.findViewById(id);
      if (dmoTips == null) {
        break missingId;
      }

      id = R.id.dmo_title;
      FontTextView dmoTitle = rootView.findViewById(id);
      if (dmoTitle == null) {
        break missingId;
      }

      // A ClassCastException follows if the root is not a ConstraintLayout.
      return new TkDialogMockOverBinding((ConstraintLayout) rootView, dmoClose, dmoIcon, dmoTips,
          dmoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
