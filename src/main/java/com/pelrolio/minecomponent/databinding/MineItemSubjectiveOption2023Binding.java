/*
 * Binds the views of the layout mine_item_subjective_option_2023 to typed final fields, so callers
 * reach each child without repeated lookups. Both inflate overloads end in bind. Bind looks up
 * twenty-five ids under the given root in field order and builds an instance only when every
 * lookup succeeds. Otherwise the first missing id is turned into its resource name and reported in
 * a NullPointerException. The root must be a FrameLayout because bind casts it. Each reference is
 * set once in the private constructor and never reassigned.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

/**
 * Every reference comes from a single bind call, so one binding always points into the one view
 * tree it was built from. Inflating the layout again needs a new binding.
 */
public final class MineItemSubjectiveOption2023Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is non-null by construction, because bind returns an instance only after
   * every lookup has found its view.
   */
  @NonNull
  public final TextView subjectiveAnalysis;

  @NonNull
  public final View subjectiveAnalysisLines;

  @NonNull
  public final ConstraintLayout subjectiveAnalysisParent;

  @NonNull
  public final View subjectiveAnalysisPre;

  @NonNull
  public final FontTextView subjectiveAnalysisTitle;

  /**
   * The only editable child in this binding. The others are typed as TextView, FontTextView,
   * layout containers or plain View.
   */
  @NonNull
  public final EditText subjectiveAnswerEdit;

  @NonNull
  public final TextView subjectiveContent;

  @NonNull
  public final TextView subjectiveFinal;

  @NonNull
  public final View subjectiveFinalLines;

  @NonNull
  public final ConstraintLayout subjectiveFinalParent;

  @NonNull
  public final View subjectiveFinalPre;

  @NonNull
  public final FontTextView subjectiveFinalTitle;

  @NonNull
  public final TextView subjectiveMyAnswer;

  @NonNull
  public final View subjectiveMyAnswerLines;

  /**
   * Typed as LinearLayout here, while the analysis, final and teacher parents are
   * ConstraintLayouts. Code that sets layout params on children of these containers has to use the
   * matching params class.
   */
  @NonNull
  public final LinearLayout subjectiveMyAnswerParent;

  @NonNull
  public final View subjectiveMyAnswerPre;

  @NonNull
  public final FontTextView subjectiveMyAnswerTitle;

  @NonNull
  public final LinearLayout subjectiveScoreParent;

  @NonNull
  public final TextView subjectiveTeacherAnswer;

  @NonNull
  public final View subjectiveTeacherAnswerLines;

  @NonNull
  public final View subjectiveTeacherAnswerPre;

  @NonNull
  public final FontTextView subjectiveTeacherAnswerTitle;

  @NonNull
  public final ConstraintLayout subjectiveTeacherParent;

  @NonNull
  public final TextView subjectiveTeacherScore;

  @NonNull
  public final TextView subjectiveTeacherScoreText;

  /**
   * Private so instances come only from bind, which guarantees every argument was found. It stores
   * the references without reading or changing the views.
   */
  private MineItemSubjectiveOption2023Binding(@NonNull FrameLayout rootView,
      @NonNull TextView subjectiveAnalysis, @NonNull View subjectiveAnalysisLines,
      @NonNull ConstraintLayout subjectiveAnalysisParent, @NonNull View subjectiveAnalysisPre,
      @NonNull FontTextView subjectiveAnalysisTitle, @NonNull EditText subjectiveAnswerEdit,
      @NonNull TextView subjectiveContent, @NonNull TextView subjectiveFinal,
      @NonNull View subjectiveFinalLines, @NonNull ConstraintLayout subjectiveFinalParent,
      @NonNull View subjectiveFinalPre, @NonNull FontTextView subjectiveFinalTitle,
      @NonNull TextView subjectiveMyAnswer, @NonNull View subjectiveMyAnswerLines,
      @NonNull LinearLayout subjectiveMyAnswerParent, @NonNull View subjectiveMyAnswerPre,
      @NonNull FontTextView subjectiveMyAnswerTitle, @NonNull LinearLayout subjectiveScoreParent,
      @NonNull TextView subjectiveTeacherAnswer, @NonNull View subjectiveTeacherAnswerLines,
      @NonNull View subjectiveTeacherAnswerPre,
      @NonNull FontTextView subjectiveTeacherAnswerTitle,
      @NonNull ConstraintLayout subjectiveTeacherParent, @NonNull TextView subjectiveTeacherScore,
      @NonNull TextView subjectiveTeacherScoreText) {
    this.rootView = rootView;
    this.subjectiveAnalysis = subjectiveAnalysis;
    this.subjectiveAnalysisLines = subjectiveAnalysisLines;
    this.subjectiveAnalysisParent = subjectiveAnalysisParent;
    this.subjectiveAnalysisPre = subjectiveAnalysisPre;
    this.subjectiveAnalysisTitle = subjectiveAnalysisTitle;
    this.subjectiveAnswerEdit = subjectiveAnswerEdit;
    this.subjectiveContent = subjectiveContent;
    this.subjectiveFinal = subjectiveFinal;
    this.subjectiveFinalLines = subjectiveFinalLines;
    this.subjectiveFinalParent = subjectiveFinalParent;
    this.subjectiveFinalPre = subjectiveFinalPre;
    this.subjectiveFinalTitle = subjectiveFinalTitle;
    this.subjectiveMyAnswer = subjectiveMyAnswer;
    this.subjectiveMyAnswerLines = subjectiveMyAnswerLines;
    this.subjectiveMyAnswerParent = subjectiveMyAnswerParent;
    this.subjectiveMyAnswerPre = subjectiveMyAnswerPre;
    this.subjectiveMyAnswerTitle = subjectiveMyAnswerTitle;
    this.subjectiveScoreParent = subjectiveScoreParent;
    this.subjectiveTeacherAnswer = subjectiveTeacherAnswer;
    this.subjectiveTeacherAnswerLines = subjectiveTeacherAnswerLines;
    this.subjectiveTeacherAnswerPre = subjectiveTeacherAnswerPre;
    this.subjectiveTeacherAnswerTitle = subjectiveTeacherAnswerTitle;
    this.subjectiveTeacherParent = subjectiveTeacherParent;
    this.subjectiveTeacherScore = subjectiveTeacherScore;
    this.subjectiveTeacherScoreText = subjectiveTeacherScoreText;
  }

  /**
   * Returns the same FrameLayout that bind received. This is the view a caller attaches or
   * displays, not any of the child fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no parent-generated layout params until whoever
   * adds it supplies them.
   */
  @NonNull
  public static MineItemSubjectiveOption2023Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since parent.addView is called on
   * it directly.
   */
  @NonNull
  public static MineItemSubjectiveOption2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater builds layout params for the
    // root from the parent's type without adding it yet.
    View root = inflater.inflate(R.layout.mine_item_subjective_option_2023, parent, false);
    // Attaching happens here instead of through the inflater because inflating with attach set to
    // true returns the parent rather than the layout's root. That would hand bind the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a FrameLayout carrying all
   * twenty-five ids. The lookup order follows field order and decides which id is reported when
   * several are missing.
   */
  @NonNull
  public static MineItemSubjectiveOption2023Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.subjective_analysis;
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appears twice in the tree, only one copy is bound.
      TextView subjectiveAnalysis = rootView.findViewById(id);
      if (subjectiveAnalysis == null) {
        break missingId;
      }

      id = R.id.subjective_analysis_lines;
      View subjectiveAnalysisLines = rootView.findViewById(id);
      if (subjectiveAnalysisLines == null) {
        break missingId;
      }

      id = R.id.subjective_analysis_parent;
      ConstraintLayout subjectiveAnalysisParent = rootView.findViewById(id);
      if (subjectiveAnalysisParent == null) {
        break missingId;
      }

      id = R.id.subjective_analysis_pre;
      View subjectiveAnalysisPre = rootView.findViewById(id);
      if (subjectiveAnalysisPre == null) {
        break missingId;
      }

      id = R.id.subjective_analysis_title;
      FontTextView subjectiveAnalysisTitle = rootView.findViewById(id);
      if (subjectiveAnalysisTitle == null) {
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

      id = R.id.subjective_final;
      TextView subjectiveFinal = rootView.findViewById(id);
      if (subjectiveFinal == null) {
        break missingId;
      }

      id = R.id.subjective_final_lines;
      View subjectiveFinalLines = rootView.findViewById(id);
      if (subjectiveFinalLines == null) {
        break missingId;
      }

      id = R.id.subjective_final_parent;
      ConstraintLayout subjectiveFinalParent = rootView.findViewById(id);
      if (subjectiveFinalParent == null) {
        break missingId;
      }

      id = R.id.subjective_final_pre;
      View subjectiveFinalPre = rootView.findViewById(id);
      if (subjectiveFinalPre == null) {
        break missingId;
      }

      id = R.id.subjective_final_title;
      FontTextView subjectiveFinalTitle = rootView.findViewById(id);
      if (subjectiveFinalTitle == null) {
        break missingId;
      }

      id = R.id.subjective_myAnswer;
      TextView subjectiveMyAnswer = rootView.findViewById(id);
      if (subjectiveMyAnswer == null) {
        break missingId;
      }

      id = R.id.subjective_myAnswer_lines;
      View subjectiveMyAnswerLines = rootView.findViewById(id);
      if (subjectiveMyAnswerLines == null) {
        break missingId;
      }

      id = R.id.subjective_myAnswer_parent;
      LinearLayout subjectiveMyAnswerParent = rootView.findViewById(id);
      if (subjectiveMyAnswerParent == null) {
        break missingId;
      }

      id = R.id.subjective_myAnswer_pre;
      View subjectiveMyAnswerPre = rootView.findViewById(id);
      if (subjectiveMyAnswerPre == null) {
        break missingId;
      }

      id = R.id.subjective_myAnswer_title;
      FontTextView subjectiveMyAnswerTitle = rootView.findViewById(id);
      if (subjectiveMyAnswerTitle == null) {
        break missingId;
      }

      id = R.id.subjective_score_parent;
      LinearLayout subjectiveScoreParent = rootView.findViewById(id);
      if (subjectiveScoreParent == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_answer;
      TextView subjectiveTeacherAnswer = rootView.findViewById(id);
      if (subjectiveTeacherAnswer == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_answer_lines;
      View subjectiveTeacherAnswerLines = rootView.findViewById(id);
      if (subjectiveTeacherAnswerLines == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_answer_pre;
      View subjectiveTeacherAnswerPre = rootView.findViewById(id);
      if (subjectiveTeacherAnswerPre == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_answer_title;
      FontTextView subjectiveTeacherAnswerTitle = rootView.findViewById(id);
      if (subjectiveTeacherAnswerTitle == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_parent;
      ConstraintLayout subjectiveTeacherParent = rootView.findViewById(id);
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

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the given
      // root is not a FrameLayout, even though every child was found.
      return new MineItemSubjectiveOption2023Binding((FrameLayout) rootView, subjectiveAnalysis,
          subjectiveAnalysisLines, subjectiveAnalysisParent, subjectiveAnalysisPre,
          subjectiveAnalysisTitle, subjectiveAnswerEdit, subjectiveContent, subjectiveFinal,
          subjectiveFinalLines, subjectiveFinalParent, subjectiveFinalPre, subjectiveFinalTitle,
          subjectiveMyAnswer, subjectiveMyAnswerLines, subjectiveMyAnswerParent,
          subjectiveMyAnswerPre, subjectiveMyAnswerTitle, subjectiveScoreParent,
          subjectiveTeacherAnswer, subjectiveTeacherAnswerLines, subjectiveTeacherAnswerPre,
          subjectiveTeacherAnswerTitle, subjectiveTeacherParent, subjectiveTeacherScore,
          subjectiveTeacherScoreText);
    }
    // Here id still holds the value of the failed lookup. For example, if only
    // subjective_analysis_lines is absent, the first lookup passes and the second breaks out. The
    // name resolved here is then the full resource name of subjective_analysis_lines, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception here means no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
