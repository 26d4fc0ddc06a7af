/*
 * Binds a subjective question list row: a LinearLayout root containing a content TextView, a
 * CheckBox, a ConstraintLayout and a size TextView, with the root exposed again as llParent. The
 * inflate overloads feed the loaded layout to bind. bind fetches content, item_checked,
 * item_error_question_parent and size in that order, and throws naming the first id not found.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemSubjectiveMntRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CheckBox itemChecked;

  @NonNull
  public final ConstraintLayout itemErrorQuestionParent;

  /**
   * This is not a child lookup. bind fills it with the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView size;

  private TkItemSubjectiveMntRvBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull CheckBox itemChecked, @NonNull ConstraintLayout itemErrorQuestionParent,
      @NonNull LinearLayout llParent, @NonNull TextView size) {
    this.rootView = rootView;
    this.content = content;
    this.itemChecked = itemChecked;
    this.itemErrorQuestionParent = itemErrorQuestionParent;
    this.llParent = llParent;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemSubjectiveMntRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemSubjectiveMntRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root matching layout params, while the
    // attach itself is left to addView below.
    View root = inflater.inflate(R.layout.tk_item_subjective_mnt_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemSubjectiveMntRvBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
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

      id = R.id.item_error_question_parent;
      ConstraintLayout itemErrorQuestionParent = rootView.findViewById(id);
      if (itemErrorQuestionParent == null) {
        break missingId;
      }

      // Because the cast sits here, a missing content, checkbox or constraint layout is reported
      // before a wrong root type. A wrong root type, in turn, is reported before a missing size
      // view.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      return new TkItemSubjectiveMntRvBinding((LinearLayout) rootView, content, itemChecked,
          itemErrorQuestionParent, llParent, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
