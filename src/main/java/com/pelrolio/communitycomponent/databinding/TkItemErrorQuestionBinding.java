/*
 * Wraps layout tk_item_error_question, whose ConstraintLayout root carries nine child views: a
 * FontTextView, a check box, a plain View, a nested ConstraintLayout, a ShadowView, an icon, two
 * text views and a RecyclerView. inflate builds the view tree and hands it to bind. bind resolves
 * the nine children in a fixed order and stops at the first one absent, throwing a
 * NullPointerException with that resource name. A built holder therefore gives only non-null
 * references for the caller to fill.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.shadow.ShadowView;

public final class TkItemErrorQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView content;

  @NonNull
  public final CheckBox itemChecked;

  @NonNull
  public final View itemErrorBg;

  /**
   * Looked up by ID rather than taken from the root, so it is whichever view in the tree carries
   * item_error_question_parent; findViewById checks the view it is called on before its children,
   * so this can be the root itself.
   */
  @NonNull
  public final ConstraintLayout itemErrorQuestionParent;

  @NonNull
  public final ShadowView itemErrorShadowView;

  @NonNull
  public final AppCompatImageView itemInstructionsIcon;

  @NonNull
  public final TextView itemQtNumText;

  /**
   * Only the view is bound here; it shows no items until the caller gives it a layout manager and
   * an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView size;

  private TkItemErrorQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView content, @NonNull CheckBox itemChecked, @NonNull View itemErrorBg,
      @NonNull ConstraintLayout itemErrorQuestionParent, @NonNull ShadowView itemErrorShadowView,
      @NonNull AppCompatImageView itemInstructionsIcon, @NonNull TextView itemQtNumText,
      @NonNull RecyclerView recyclerView, @NonNull TextView size) {
    this.rootView = rootView;
    this.content = content;
    this.itemChecked = itemChecked;
    this.itemErrorBg = itemErrorBg;
    this.itemErrorQuestionParent = itemErrorQuestionParent;
    this.itemErrorShadowView = itemErrorShadowView;
    this.itemInstructionsIcon = itemInstructionsIcon;
    this.itemQtNumText = itemQtNumText;
    this.recyclerView = recyclerView;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemErrorQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent shape the layout params without attaching the view.
   * The optional addView afterwards does the attaching, and it needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static TkItemErrorQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_error_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemErrorQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      FontTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_checked;
      CheckBox itemChecked = rootView.findViewById(id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.item_error_bg;
      View itemErrorBg = rootView.findViewById(id);
      if (itemErrorBg == null) {
        break missingId;
      }

      id = R.id.item_error_question_parent;
      ConstraintLayout itemErrorQuestionParent = rootView.findViewById(id);
      if (itemErrorQuestionParent == null) {
        break missingId;
      }

      id = R.id.item_error_shadow_view;
      ShadowView itemErrorShadowView = rootView.findViewById(id);
      if (itemErrorShadowView == null) {
        break missingId;
      }

      id = R.id.item_instructions_icon;
      AppCompatImageView itemInstructionsIcon = rootView.findViewById(id);
      if (itemInstructionsIcon == null) {
        break missingId;
      }

      id = R.id.item_qtNum_text;
      TextView itemQtNumText = rootView.findViewById(id);
      if (itemQtNumText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // Views are passed in the order the constructor declares them. rootView is cast to
      // ConstraintLayout, and a root of any other type throws ClassCastException.
      return new TkItemErrorQuestionBinding((ConstraintLayout) rootView, content, itemChecked,
          itemErrorBg, itemErrorQuestionParent, itemErrorShadowView, itemInstructionsIcon,
          itemQtNumText, recyclerView, size);
    }
    // id names the lookup that just failed because every step assigns id before searching. For
    // example, it is R.id.item_error_shadow_view when only the ShadowView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
