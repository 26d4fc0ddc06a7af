/*
 * Binds the views of the layout mine_item_subjective_option to typed final fields, with twelve
 * children under a ConstraintLayout root instead of the 2023 binding's FrameLayout. Both inflate
 * overloads route into bind. Bind looks up each id in field order and builds the instance only
 * when all are found. Otherwise it names the first missing id in a NullPointerException. Two
 * fields are ConstraintLayout Groups rather than containers.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemSubjectiveOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subjectiveAnalysis;

  /**
   * A Group draws nothing itself. Setting its visibility applies to the views it references, and
   * those are chosen in the layout rather than in this class.
   */
  @NonNull
  public final Group subjectiveAnalysisParent;

  @NonNull
  public final TextView subjectiveAnalysisText;

  @NonNull
  public final EditText subjectiveAnswerEdit;

  @NonNull
  public final TextView subjectiveContent;

  @NonNull
  public final TextView subjectiveMyAnswer;

  /**
   * Typed as TextView here, although the field of the same name is a LinearLayout in
   * MineItemSubjectiveOption2023Binding. Code shared between the two bindings cannot treat this
   * field as one type.
   */
  @NonNull
  public final TextView subjectiveMyAnswerParent;

  @NonNull
  public final TextView subjectiveTeacherAnswer;

  @NonNull
  public final TextView subjectiveTeacherAnswerText;

  @NonNull
  public final Group subjectiveTeacherParent;

  @NonNull
  public final TextView subjectiveTeacherScore;

  @NonNull
  public final TextView subjectiveTeacherScoreText;

  private MineItemSubjectiveOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subjectiveAnalysis, @NonNull Group subjectiveAnalysisParent,
      @NonNull TextView subjectiveAnalysisText, @NonNull EditText subjectiveAnswerEdit,
      @NonNull TextView subjectiveContent, @NonNull TextView subjectiveMyAnswer,
      @NonNull TextView subjectiveMyAnswerParent, @NonNull TextView subjectiveTeacherAnswer,
      @NonNull TextView subjectiveTeacherAnswerText, @NonNull Group subjectiveTeacherParent,
      @NonNull TextView subjectiveTeacherScore, @NonNull TextView subjectiveTeacherScoreText) {
    this.rootView = rootView;
    this.subjectiveAnalysis = subjectiveAnalysis;
    this.subjectiveAnalysisParent = subjectiveAnalysisParent;
    this.subjectiveAnalysisText = subjectiveAnalysisText;
    this.subjectiveAnswerEdit = subjectiveAnswerEdit;
    this.subjectiveContent = subjectiveContent;
    this.subjectiveMyAnswer = subjectiveMyAnswer;
    this.subjectiveMyAnswerParent = subjectiveMyAnswerParent;
    this.subjectiveTeacherAnswer = subjectiveTeacherAnswer;
    this.subjectiveTeacherAnswerText = subjectiveTeacherAnswerText;
    this.subjectiveTeacherParent = subjectiveTeacherParent;
    this.subjectiveTeacherScore = subjectiveTeacherScore;
    this.subjectiveTeacherScoreText = subjectiveTeacherScoreText;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, not a child view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root gets no parent-generated layout params until it is
   * added somewhere.
   */
  @NonNull
  public static MineItemSubjectiveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSubjectiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attach stays false so the returned view is the
    // layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.mine_item_subjective_option, parent, false);
    // When true, a non-null parent is required, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that carries all twelve ids and has a ConstraintLayout at its root. The cast
   * happens only after every lookup has succeeded.
   */
  @NonNull
  public static MineItemSubjectiveOptionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.subjective_analysis;
      TextView subjectiveAnalysis = rootView.findViewById(id);
      if (subjectiveAnalysis == null) {
        break missingId;
      }

      id = R.id.subjective_analysis_parent;
      Group subjectiveAnalysisParent = rootView.findViewById(id);
      if (subjectiveAnalysisParent == null) {
        break missingId;
      }

      id = R.id.subjective_analysis_text;
      TextView subjectiveAnalysisText = rootView.findViewById(id);
      if (subjectiveAnalysisText == null) {
        break missingId;
      }

      id = R.id.subjective_answerEdit;
      EditText subjectiveAnswerEdit = rootView.findViewById(id);
      if (subjectiveAnswerEdit == null) {
        break missingId;
      }

      id = R.id.subjective_content;
      TextView subjectiveContent = rootView.findViewById(id);
      if (subjectiveContent == null) {
        break missingId;
      }

      id = R.id.subjective_myAnswer;
      TextView subjectiveMyAnswer = rootView.findViewById(id);
      if (subjectiveMyAnswer == null) {
        break missingId;
      }

      id = R.id.subjective_myAnswer_parent;
      TextView subjectiveMyAnswerParent = rootView.findViewById(id);
      if (subjectiveMyAnswerParent == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_answer;
      TextView subjectiveTeacherAnswer = rootView.findViewById(id);
      if (subjectiveTeacherAnswer == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_answer_text;
      TextView subjectiveTeacherAnswerText = rootView.findViewById(id);
      if (subjectiveTeacherAnswerText == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_parent;
      Group subjectiveTeacherParent = rootView.findViewById(id);
      if (subjectiveTeacherParent == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_score;
      TextView subjectiveTeacherScore = rootView.findViewById(id);
      if (subjectiveTeacherScore == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_score_text;
      TextView subjectiveTeacherScoreText = rootView.findViewById(id);
      if (subjectiveTeacherScoreText == null) {
        break missingId;
      }

      return new MineItemSubjectiveOptionBinding((ConstraintLayout) rootView, subjectiveAnalysis,
          subjectiveAnalysisParent, subjectiveAnalysisText, subjectiveAnswerEdit, subjectiveContent,
          subjectiveMyAnswer, subjectiveMyAnswerParent, subjectiveTeacherAnswer,
          subjectiveTeacherAnswerText, subjectiveTeacherParent, subjectiveTeacherScore,
          subjectiveTeacherScoreText);
    }
    // For example, if only subjective_teacher_parent is missing, the first nine lookups pass and
    // the tenth breaks out. id then holds that value, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
