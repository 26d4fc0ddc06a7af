/*
 * Wraps the mine_fragment_true_or_false_questions layout, rooted in a ScrollView, in an object
 * with one final field per required child. Either inflate overload creates the view tree and
 * passes it to bind, and bind can also be called on a view inflated elsewhere. bind resolves the
 * seven children by ID in a fixed order and builds the object only after all are found, so callers
 * never get a half-filled binding.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.minecomponent.R;

public final class MineFragmentTrueOrFalseQuestionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView commit;

  /**
   * Typed as the library's WrapHeightListView, so the view with ID lv_answer must be that class or
   * a subclass.
   */
  @NonNull
  public final WrapHeightListView lvAnswer;

  @NonNull
  public final TextView practiceCategory;

  @NonNull
  public final RelativeLayout practiceCategoryParent;

  @NonNull
  public final TextView practiceQuestionNum;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvContent;

  private MineFragmentTrueOrFalseQuestionsBinding(@NonNull ScrollView rootView,
      @NonNull TextView commit, @NonNull WrapHeightListView lvAnswer,
      @NonNull TextView practiceCategory, @NonNull RelativeLayout practiceCategoryParent,
      @NonNull TextView practiceQuestionNum, @NonNull TextView tvAnalysis,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.commit = commit;
    this.lvAnswer = lvAnswer;
    this.practiceCategory = practiceCategory;
    this.practiceCategoryParent = practiceCategoryParent;
    this.practiceQuestionNum = practiceQuestionNum;
    this.tvAnalysis = tvAnalysis;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentTrueOrFalseQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentTrueOrFalseQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens in the addView call
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_fragment_true_or_false_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentTrueOrFalseQuestionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.lv_answer;
      // findViewById's result is cast to the declared type at this assignment, so a view of
      // another class under lv_answer throws ClassCastException here rather than reporting a
      // missing ID.
      WrapHeightListView lvAnswer = rootView.findViewById(id);
      if (lvAnswer == null) {
        break missingId;
      }

      id = R.id.practice_category;
      TextView practiceCategory = rootView.findViewById(id);
      if (practiceCategory == null) {
        break missingId;
      }

      id = R.id.practice_category_parent;
      RelativeLayout practiceCategoryParent = rootView.findViewById(id);
      if (practiceCategoryParent == null) {
        break missingId;
      }

      id = R.id.practice_question_num;
      TextView practiceQuestionNum = rootView.findViewById(id);
      if (practiceQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seven lookups succeed, so a root of another type
      // fails with ClassCastException, not with the missing-view message.
      return new MineFragmentTrueOrFalseQuestionsBinding((ScrollView) rootView, commit, lvAnswer,
          practiceCategory, practiceCategoryParent, practiceQuestionNum, tvAnalysis, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
