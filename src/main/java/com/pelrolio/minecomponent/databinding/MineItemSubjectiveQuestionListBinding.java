/*
 * Gives typed access to the views of one inflated layout: a LinearLayout root holding an EditText,
 * an ImageView, two nested LinearLayouts and six TextViews. Either inflate overload creates the
 * layout and passes its root to bind. bind resolves every child by ID once, then either builds the
 * holder or throws a NullPointerException naming the first view it could not find. After
 * construction every field is final and non-null, and getRoot returns the LinearLayout the caller
 * places on screen.
 */
package com.pelrolio.minecomponent.databinding;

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

import com.pelrolio.minecomponent.R;

public final class MineItemSubjectiveQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemSubjectiveUserAnswer;

  @NonNull
  public final ImageView ivAnalysisVoiceImg;

  @NonNull
  public final LinearLayout llItemSubjectiveAnalysisParent;

  @NonNull
  public final LinearLayout llItemSubjectiveUserAnswerParent;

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

  /**
   * Private, so bind is the only caller, and bind reaches it only after every argument has been
   * found.
   */
  private MineItemSubjectiveQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etItemSubjectiveUserAnswer, @NonNull ImageView ivAnalysisVoiceImg,
      @NonNull LinearLayout llItemSubjectiveAnalysisParent,
      @NonNull LinearLayout llItemSubjectiveUserAnswerParent, @NonNull TextView tvAnalysisVoice,
      @NonNull TextView tvItemSubjectiveAnalysisRightAnswer,
      @NonNull TextView tvItemSubjectiveAnalysisRightAnswerTitle,
      @NonNull TextView tvItemSubjectiveAnalysisUserAnswer,
      @NonNull TextView tvItemSubjectiveAnalysisUserAnswerTitle,
      @NonNull TextView tvItemSubjectiveQeustionTitle) {
    this.rootView = rootView;
    this.etItemSubjectiveUserAnswer = etItemSubjectiveUserAnswer;
    this.ivAnalysisVoiceImg = ivAnalysisVoiceImg;
    this.llItemSubjectiveAnalysisParent = llItemSubjectiveAnalysisParent;
    this.llItemSubjectiveUserAnswerParent = llItemSubjectiveUserAnswerParent;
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
  public static MineItemSubjectiveQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSubjectiveQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, even when attachToParent is true. parent, if given, only
    // supplies layout params for the root, and the add happens below, so bind receives the item
    // root and not the parent.
    View root = inflater.inflate(R.layout.mine_item_subjective_question_list, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSubjectiveQuestionListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // The checks run in a fixed order and stop at the first failure. If both iv_analysis_voice_img
    // and tv_analysis_voice are absent, the message names iv_analysis_voice_img because it is
    // checked earlier.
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

      // The cast requires the view passed to bind to be a LinearLayout. A root of any other type
      // fails here with a ClassCastException rather than with the missing-view message.
      return new MineItemSubjectiveQuestionListBinding((LinearLayout) rootView,
          etItemSubjectiveUserAnswer, ivAnalysisVoiceImg, llItemSubjectiveAnalysisParent,
          llItemSubjectiveUserAnswerParent, tvAnalysisVoice, tvItemSubjectiveAnalysisRightAnswer,
          tvItemSubjectiveAnalysisRightAnswerTitle, tvItemSubjectiveAnalysisUserAnswer,
          tvItemSubjectiveAnalysisUserAnswerTitle, tvItemSubjectiveQeustionTitle);
    }
    // Here id still holds the last ID tried, which is the one that came back null. getResourceName
    // turns it into its package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
