/*
 * Binds the four views of the mine_item_homework_content_practice layout, an EditText and three
 * TextViews, under a ConstraintLayout root. inflate builds the view tree and passes it to bind.
 * bind resolves each id in turn and either constructs the binding or throws with the resource name
 * of the first id it could not find.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemHomeworkContentPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so callers can read and change the entered text through this field. The
   * view with this id must be an EditText or a subclass, or the lookup assignment throws
   * ClassCastException.
   */
  @NonNull
  public final EditText mineItemHomeworkContentAnwserEdit;

  @NonNull
  public final TextView mineItemHomeworkContentContent;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView questionYy;

  /**
   * Only reached from bind after all four lookups succeed, so no field is ever null.
   */
  private MineItemHomeworkContentPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mineItemHomeworkContentAnwserEdit,
      @NonNull TextView mineItemHomeworkContentContent, @NonNull TextView questionTitle,
      @NonNull TextView questionYy) {
    this.rootView = rootView;
    this.mineItemHomeworkContentAnwserEdit = mineItemHomeworkContentAnwserEdit;
    this.mineItemHomeworkContentContent = mineItemHomeworkContentContent;
    this.questionTitle = questionTitle;
    this.questionYy = questionYy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemHomeworkContentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent or attachment. The caller adds getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemHomeworkContentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root and not the parent. Attaching
    // happens only in the next step.
    View root = inflater.inflate(R.layout.mine_item_homework_content_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemHomeworkContentPracticeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The return inside this block is the only normal exit; falling out of it always leads to the
    // throw.
    missingId: {
      id = R.id.mine_item_homework_content_anwserEdit;
      EditText mineItemHomeworkContentAnwserEdit = rootView.findViewById(id);
      if (mineItemHomeworkContentAnwserEdit == null) {
        break missingId;
      }

      id = R.id.mine_item_homework_content_content;
      TextView mineItemHomeworkContentContent = rootView.findViewById(id);
      if (mineItemHomeworkContentContent == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.question_yy;
      TextView questionYy = rootView.findViewById(id);
      if (questionYy == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new MineItemHomeworkContentPracticeBinding((ConstraintLayout) rootView,
          mineItemHomeworkContentAnwserEdit, mineItemHomeworkContentContent, questionTitle,
          questionYy);
    }
    // Names the id left by the failed step. For example, a missing answer field reports the
    // anwserEdit id, because that lookup runs first and breaks out before the others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
