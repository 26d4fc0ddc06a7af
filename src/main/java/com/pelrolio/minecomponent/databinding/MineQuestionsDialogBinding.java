/*
 * Binds the mine_questions_dialog layout, whose root must be a LinearLayout, and keeps a typed
 * reference to its single TextView. Both inflate overloads create the tree and hand it to bind,
 * which finds the TextView once or throws with the missing ID's resource name.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineQuestionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineQuestionsCeart;

  private MineQuestionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineQuestionsCeart) {
    this.rootView = rootView;
    this.mineQuestionsCeart = mineQuestionsCeart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineQuestionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineQuestionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take parent-based layout params;
    // the explicit addView then attaches it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_questions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineQuestionsDialogBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mine_questions_ceart;
      TextView mineQuestionsCeart = rootView.findViewById(id);
      if (mineQuestionsCeart == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root view is not a LinearLayout, even though the
      // TextView was found.
      return new MineQuestionsDialogBinding((LinearLayout) rootView, mineQuestionsCeart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
