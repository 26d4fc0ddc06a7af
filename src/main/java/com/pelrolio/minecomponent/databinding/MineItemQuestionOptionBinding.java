/*
 * Binds a layout with a ConstraintLayout root and a single required TextView child. inflate
 * creates the tree with the given inflater and parent and passes it to bind. bind finds the child
 * by id and either wraps root and child in a new instance or throws with the resource name of the
 * missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemQuestionContent;

  private MineItemQuestionOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemQuestionContent) {
    this.rootView = rootView;
    this.itemQuestionContent = itemQuestionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a non-null parent only supplies layout params.
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQuestionOptionBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in id for the error below.
    int id;
    missingId: {
      id = R.id.item_question_content;
      TextView itemQuestionContent = rootView.findViewById(id);
      if (itemQuestionContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MineItemQuestionOptionBinding((ConstraintLayout) rootView, itemQuestionContent);
    }
    // Only reachable through the break above, so id is item_question_content, the single lookup
    // this method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
