/*
 * Wraps the tk_dialog_expore_book layout so callers reach its nine required child views as typed
 * public fields instead of repeated lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each id under the root, stops at the first one that is absent, and
 * otherwise calls the private constructor, so it is the only path that creates an instance. The
 * fields never change after construction, and getRoot returns the same root that was passed to
 * bind.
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

public final class TkDialogExporeBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView debClose;

  @NonNull
  public final TextView debCopyUrl;

  @NonNull
  public final TextView debGoWeb;

  @NonNull
  public final AppCompatImageView debSuccessIcon;

  @NonNull
  public final TextView debTips1;

  @NonNull
  public final TextView debTips3;

  @NonNull
  public final TextView debTips4;

  @NonNull
  public final TextView debTips5;

  @NonNull
  public final FontTextView debTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private TkDialogExporeBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView debClose, @NonNull TextView debCopyUrl,
      @NonNull TextView debGoWeb, @NonNull AppCompatImageView debSuccessIcon,
      @NonNull TextView debTips1, @NonNull TextView debTips3, @NonNull TextView debTips4,
      @NonNull TextView debTips5, @NonNull FontTextView debTitle) {
    this.rootView = rootView;
    this.debClose = debClose;
    this.debCopyUrl = debCopyUrl;
    this.debGoWeb = debGoWeb;
    this.debSuccessIcon = debSuccessIcon;
    this.debTips1 = debTips1;
    this.debTips3 = debTips3;
    this.debTips4 = debTips4;
    this.debTips5 = debTips5;
    this.debTitle = debTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialogExporeBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no parent to build layout params for the root, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialogExporeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is always false here and is done by addView below when asked.
    View root = inflater.inflate(R.layout.tk_dialog_expore_book, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view by id in a fixed order. If deb_close is present but deb_copy_url is not, id
   * still holds R.id.deb_copy_url when the block is left, so the exception names that view and no
   * later lookup runs.
   */
  @NonNull
  public static TkDialogExporeBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.deb_close;
      AppCompatImageView debClose = rootView.findViewById(id);
      if (debClose == null) {
        break missingId;
      }

      id = R.id.deb_copy_url;
      TextView debCopyUrl = rootView.findViewById(id);
      if (debCopyUrl == null) {
        break missingId;
      }

      id = R.id.deb_go_web;
      TextView debGoWeb = rootView.findViewById(id);
      if (debGoWeb == null) {
        break missingId;
      }

      id = R.id.deb_success_icon;
      AppCompatImageView debSuccessIcon = rootView.findViewById(id);
      if (debSuccessIcon == null) {
        break missingId;
      }

      id = R.id.deb_tips_1;
      TextView debTips1 = rootView.findViewById(id);
      if (debTips1 == null) {
        break missingId;
      }

      id = R.id.deb_tips_3;
      TextView debTips3 = rootView.findViewById(id);
      if (debTips3 == null) {
        break missingId;
      }

      id = R.id.deb_tips_4;
      TextView debTips4 = rootView.findViewById(id);
      if (debTips4 == null) {
        break missingId;
      }

      id = R.id.deb_tips_5;
      TextView debTips5 = rootView.findViewById(id);
      if (debTips5 == null) {
        break missingId;
      }

      id = R.id.deb_title;
      FontTextView debTitle = rootView.findViewById(id);
      if (debTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new TkDialogExporeBookBinding((ConstraintLayout) rootView, debClose, debCopyUrl,
          debGoWeb, debSuccessIcon, debTips1, debTips3, debTips4, debTips5, debTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
