/*
 * Binds the subjective question list item. Its LinearLayout root holds an answer EditText, a voice
 * row made of an ImageView, a LinearLayout and a TextView, the analysis and user answer
 * containers, five answer and title TextViews, and a nested notes section bound through
 * TkItemQuestionNotesBinding. Both inflate overloads load the layout and end in bind. bind walks
 * the twelve ids in a fixed order and stops at the first absent one, throwing with its resource
 * name. When every lookup succeeds it returns a holder with all twelve fields set.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemSubjectiveQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemSubjectiveUserAnswer;

  @NonNull
  public final ImageView ivAnalysisVoiceImg;

  @NonNull
  public final LinearLayout llAnalysisVoice;

  @NonNull
  public final LinearLayout llItemSubjectiveAnalysisParent;

  @NonNull
  public final LinearLayout llItemSubjectiveUserAnswerParent;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. Its contents come
   * from TkItemQuestionNotesBinding.bind applied to the view found under subject_question_notes.
   */
  @NonNull
  public final TkItemQuestionNotesBinding subjectQuestionNotes;

  @NonNull
  public final TextView tvAnalysisVoice;

  @NonNull
  public final TextView tvItemSubjectiveAnalysisRightAnswer;

  @NonNull
  public final TextView tvItemSubjectiveAnalysisRightAnswerTitle;

  @NonNull
  public final TextView tvItemSubjectiveAnalysisUserAnswer;

  @NonNull
  public final TextView tvItemSubjectiveAnalysisUserAnswerTitle;

  @NonNull
  public final TextView tvItemSubjectiveQeustionTitle;

  private TkItemSubjectiveQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etItemSubjectiveUserAnswer, @NonNull ImageView ivAnalysisVoiceImg,
      @NonNull LinearLayout llAnalysisVoice, @NonNull LinearLayout llItemSubjectiveAnalysisParent,
      @NonNull LinearLayout llItemSubjectiveUserAnswerParent,
      @NonNull TkItemQuestionNotesBinding subjectQuestionNotes, @NonNull TextView tvAnalysisVoice,
      @NonNull TextView tvItemSubjectiveAnalysisRightAnswer,
      @NonNull TextView tvItemSubjectiveAnalysisRightAnswerTitle,
      @NonNull TextView tvItemSubjectiveAnalysisUserAnswer,
      @NonNull TextView tvItemSubjectiveAnalysisUserAnswerTitle,
      @NonNull TextView tvItemSubjectiveQeustionTitle) {
    // Each field is final and assigned once here. The constructor is private, so instances come
    // only from bind, which has checked every looked-up view for null before calling it.
    this.rootView = rootView;
    this.etItemSubjectiveUserAnswer = etItemSubjectiveUserAnswer;
    this.ivAnalysisVoiceImg = ivAnalysisVoiceImg;
    this.llAnalysisVoice = llAnalysisVoice;
    this.llItemSubjectiveAnalysisParent = llItemSubjectiveAnalysisParent;
    this.llItemSubjectiveUserAnswerParent = llItemSubjectiveUserAnswerParent;
    this.subjectQuestionNotes = subjectQuestionNotes;
    this.tvAnalysisVoice = tvAnalysisVoice;
    this.tvItemSubjectiveAnalysisRightAnswer = tvItemSubjectiveAnalysisRightAnswer;
    this.tvItemSubjectiveAnalysisRightAnswerTitle = tvItemSubjectiveAnalysisRightAnswerTitle;
    this.tvItemSubjectiveAnalysisUserAnswer = tvItemSubjectiveAnalysisUserAnswer;
    this.tvItemSubjectiveAnalysisUserAnswerTitle = tvItemSubjectiveAnalysisUserAnswerTitle;
    this.tvItemSubjectiveQeustionTitle = tvItemSubjectiveQeustionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemSubjectiveQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root and adds it somewhere
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemSubjectiveQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater derive layout params for the root. A true
    // attachToParent then calls addView, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.tk_item_subjective_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemSubjectiveQuestionListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups follow the field order. A layout missing both tv_analysis_voice and
    // tv_item_subjective_qeustion_title reports tv_analysis_voice, because id is overwritten only
    // by the checks that are actually reached.
    missingId: {
      id = R.id.et_item_subjective_user_answer;
      EditText etItemSubjectiveUserAnswer = rootView.findViewById(id);
      if (etItemSubjectiveUserAnswer == null) {
        break missingId;
      }

      id = R.id.iv_analysis_voice_img;
      ImageView ivAnalysisVoiceImg = rootView.findViewById(id);
      if (ivAnalysisVoiceImg == null) {
        break missingId;
      }

      id = R.id.ll_analysis_voice;
      LinearLayout llAnalysisVoice = rootView.findViewById(id);
      if (llAnalysisVoice == null) {
        break missingId;
      }

      id = R.id.ll_item_subjective_analysis_parent;
      LinearLayout llItemSubjectiveAnalysisParent = rootView.findViewById(id);
      if (llItemSubjectiveAnalysisParent == null) {
        break missingId;
      }

      id = R.id.ll_item_subjective_user_answer_parent;
      LinearLayout llItemSubjectiveUserAnswerParent = rootView.findViewById(id);
      if (llItemSubjectiveUserAnswerParent == null) {
        break missingId;
      }

      id = R.id.subject_question_notes;
      View subjectQuestionNotes = rootView.findViewById(id);
      if (subjectQuestionNotes == null) {
        break missingId;
      }
      // The nested bind runs before the remaining six lookups, so any exception it throws surfaces
      // ahead of a missing tv_analysis_voice or any later id. The null check above means it always
      // receives a found view.
      TkItemQuestionNotesBinding binding_subjectQuestionNotes = TkItemQuestionNotesBinding.bind(subjectQuestionNotes);

      id = R.id.tv_analysis_voice;
      TextView tvAnalysisVoice = rootView.findViewById(id);
      if (tvAnalysisVoice == null) {
        break missingId;
      }

      id = R.id.tv_item_subjective_analysis_right_answer;
      TextView tvItemSubjectiveAnalysisRightAnswer = rootView.findViewById(id);
      if (tvItemSubjectiveAnalysisRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_item_subjective_analysis_right_answer_title;
      TextView tvItemSubjectiveAnalysisRightAnswerTitle = rootView.findViewById(id);
      if (tvItemSubjectiveAnalysisRightAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_subjective_analysis_user_answer;
      TextView tvItemSubjectiveAnalysisUserAnswer = rootView.findViewById(id);
      if (tvItemSubjectiveAnalysisUserAnswer == null) {
        break missingId;
      }

      id = R.id.tv_item_subjective_analysis_user_answer_title;
      TextView tvItemSubjectiveAnalysisUserAnswerTitle = rootView.findViewById(id);
      if (tvItemSubjectiveAnalysisUserAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_subjective_qeustion_title;
      TextView tvItemSubjectiveQeustionTitle = rootView.findViewById(id);
      if (tvItemSubjectiveQeustionTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all twelve lookups, and throws ClassCastException if the
      // root is not a LinearLayout.
      return new TkItemSubjectiveQuestionListBinding((LinearLayout) rootView,
          etItemSubjectiveUserAnswer, ivAnalysisVoiceImg, llAnalysisVoice,
          llItemSubjectiveAnalysisParent, llItemSubjectiveUserAnswerParent,
          binding_subjectQuestionNotes, tvAnalysisVoice, tvItemSubjectiveAnalysisRightAnswer,
          tvItemSubjectiveAnalysisRightAnswerTitle, tvItemSubjectiveAnalysisUserAnswer,
          tvItemSubjectiveAnalysisUserAnswerTitle, tvItemSubjectiveQeustionTitle);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
