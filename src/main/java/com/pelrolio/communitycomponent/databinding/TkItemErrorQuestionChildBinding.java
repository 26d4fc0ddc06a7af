/*
 * Wraps layout tk_item_error_question_child, a ConstraintLayout root with a content text, a check
 * box, a question-number text and a size text. bind resolves these four children by ID and keeps
 * the root itself as itemErrorQuestionChildParent. Any child that is not found ends the call with
 * a NullPointerException naming that resource.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemErrorQuestionChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CheckBox itemChecked;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching.
   */
  @NonNull
  public final ConstraintLayout itemErrorQuestionChildParent;

  @NonNull
  public final TextView itemQtNumText;

  @NonNull
  public final TextView size;

  private TkItemErrorQuestionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull CheckBox itemChecked,
      @NonNull ConstraintLayout itemErrorQuestionChildParent, @NonNull TextView itemQtNumText,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.content = content;
    this.itemChecked = itemChecked;
    this.itemErrorQuestionChildParent = itemErrorQuestionChildParent;
    this.itemQtNumText = itemQtNumText;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemErrorQuestionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching, so parent only supplies layout params. The
   * later addView needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static TkItemErrorQuestionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_error_question_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemErrorQuestionChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_checked;
      CheckBox itemChecked = rootView.findViewById(id);
      if (itemChecked == null) {
        break missingId;
      }

      // Taken straight from the root, so this step has no ID and no null check and can never be
      // the one reported missing. A root of another type throws ClassCastException.
      ConstraintLayout itemErrorQuestionChildParent = (ConstraintLayout) rootView;

      id = R.id.item_qtNum_text;
      TextView itemQtNumText = rootView.findViewById(id);
      if (itemQtNumText == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      return new TkItemErrorQuestionChildBinding((ConstraintLayout) rootView, content, itemChecked,
          itemErrorQuestionChildParent, itemQtNumText, size);
    }
    // getResourceName turns the failed id into its full resource name in the form
    // package:type/entry, such as one ending in id/size for R.id.size, which then goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
