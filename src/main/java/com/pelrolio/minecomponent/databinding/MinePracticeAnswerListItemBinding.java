/*
 * Binds the mine_practice_answer_list_item layout: a LinearLayout root with two TextViews held as
 * final fields. inflate builds the tree and passes it to bind, which may also wrap a tree built
 * elsewhere. bind finds practice_answers and then practice_options, and the first one missing ends
 * the call with an exception naming it, so a returned binding always holds both.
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

public final class MinePracticeAnswerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView practiceAnswers;

  @NonNull
  public final TextView practiceOptions;

  private MinePracticeAnswerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView practiceAnswers, @NonNull TextView practiceOptions) {
    this.rootView = rootView;
    this.practiceAnswers = practiceAnswers;
    this.practiceOptions = practiceOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePracticeAnswerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePracticeAnswerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so it returns the root view itself; parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.mine_practice_answer_list_item, parent, false);
    // Requires a non-null parent when true; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePracticeAnswerListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.practice_answers;
      // findViewById covers the whole tree under rootView, so the TextView may be nested at any
      // depth.
      TextView practiceAnswers = rootView.findViewById(id);
      if (practiceAnswers == null) {
        break missingId;
      }

      id = R.id.practice_options;
      TextView practiceOptions = rootView.findViewById(id);
      if (practiceOptions == null) {
        break missingId;
      }

      // Reached only when both views were found; rootView must be a LinearLayout for the cast to
      // pass.
      return new MinePracticeAnswerListItemBinding((LinearLayout) rootView, practiceAnswers,
          practiceOptions);
    }
    // If both views are missing, only practice_answers is reported, since the first failed lookup
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
