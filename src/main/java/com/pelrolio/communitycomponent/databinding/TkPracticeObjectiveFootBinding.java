/*
 * Holds direct references to the views of the tk_practice_objective_foot layout so callers can
 * reach them without repeated lookups. The inflate overloads build the view tree and hand it to
 * bind. bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find; otherwise it passes every view to the private constructor.
 * The root must be a ScrollView, which getRoot returns and which is also exposed as
 * objectiveFootParent. The objective_question_notes subtree is wrapped in its own
 * TkItemQuestionNotesBinding, so its children are reached through that nested binding.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.WrapHeightListView;

/**
 * The constructor is private, so instances come only through bind; every field is final and set
 * once, so a binding keeps pointing at the views it was built with.
 */
public final class TkPracticeObjectiveFootBinding implements ViewBinding {

  /**
   * The layout's root is private, so callers reach it through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etObjection;

  @NonNull
  public final ImageView ivAnalysisVoiceImg;

  @NonNull
  public final ImageView ivSgin;

  @NonNull
  public final LinearLayout llObjectionEtParent;

  @NonNull
  public final LinearLayout llObjectionParent;

  @NonNull
  public final LinearLayout llSgin;

  @NonNull
  public final WrapHeightListView lvQuestionList;

  @NonNull
  public final LinearLayout objectiveAnalysisParent;

  /**
   * This is the same object as the root view, not a separate child: bind casts the root instead of
   * looking it up by id.
   */
  @NonNull
  public final ScrollView objectiveFootParent;

  /**
   * This is a nested binding rather than a view, so its children are reached as fields of this
   * object, and its own root is the view with id objective_question_notes.
   */
  @NonNull
  public final TkItemQuestionNotesBinding objectiveQuestionNotes;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAnalysisVoice;

  @NonNull
  public final ConstraintLayout tvAnalysisVoiceParent;

  @NonNull
  public final TextView tvAnalysisWord;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvObjection;

  @NonNull
  public final TextView tvObjectionCancle;

  @NonNull
  public final TextView tvObjectionSubmit;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionLy;

  @NonNull
  public final TextView tvQuestionTip;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvSgin;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvYourAnswer;

  /**
   * Takes views that are already resolved; bind checks each one for null before calling here, so
   * no field is ever null.
   */
  private TkPracticeObjectiveFootBinding(@NonNull ScrollView rootView, @NonNull EditText etObjection,
      @NonNull ImageView ivAnalysisVoiceImg, @NonNull ImageView ivSgin,
      @NonNull LinearLayout llObjectionEtParent, @NonNull LinearLayout llObjectionParent,
      @NonNull LinearLayout llSgin, @NonNull WrapHeightListView lvQuestionList,
      @NonNull LinearLayout objectiveAnalysisParent, @NonNull ScrollView objectiveFootParent,
      @NonNull TkItemQuestionNotesBinding objectiveQuestionNotes, @NonNull TextView tvAnalysis,
      @NonNull TextView tvAnalysisVoice, @NonNull ConstraintLayout tvAnalysisVoiceParent,
      @NonNull TextView tvAnalysisWord, @NonNull TextView tvDifficulty,
      @NonNull TextView tvObjection, @NonNull TextView tvObjectionCancle,
      @NonNull TextView tvObjectionSubmit, @NonNull TextView tvQuestionContent,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvQuestionLy,
      @NonNull TextView tvQuestionTip, @NonNull TextView tvQuestionType,
      @NonNull TextView tvRightAnswer, @NonNull TextView tvSgin, @NonNull TextView tvTopic,
      @NonNull TextView tvTopicContent, @NonNull TextView tvYourAnswer) {
    this.rootView = rootView;
    this.etObjection = etObjection;
    this.ivAnalysisVoiceImg = ivAnalysisVoiceImg;
    this.ivSgin = ivSgin;
    this.llObjectionEtParent = llObjectionEtParent;
    this.llObjectionParent = llObjectionParent;
    this.llSgin = llSgin;
    this.lvQuestionList = lvQuestionList;
    this.objectiveAnalysisParent = objectiveAnalysisParent;
    this.objectiveFootParent = objectiveFootParent;
    this.objectiveQuestionNotes = objectiveQuestionNotes;
    this.tvAnalysis = tvAnalysis;
    this.tvAnalysisVoice = tvAnalysisVoice;
    this.tvAnalysisVoiceParent = tvAnalysisVoiceParent;
    this.tvAnalysisWord = tvAnalysisWord;
    this.tvDifficulty = tvDifficulty;
    this.tvObjection = tvObjection;
    this.tvObjectionCancle = tvObjectionCancle;
    this.tvObjectionSubmit = tvObjectionSubmit;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionLy = tvQuestionLy;
    this.tvQuestionTip = tvQuestionTip;
    this.tvQuestionType = tvQuestionType;
    this.tvRightAnswer = tvRightAnswer;
    this.tvSgin = tvSgin;
    this.tvTopic = tvTopic;
    this.tvTopicContent = tvTopicContent;
    this.tvYourAnswer = tvYourAnswer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not applied from any container
   * and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static TkPracticeObjectiveFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkPracticeObjectiveFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it, and the returned view is the layout's own root. When
    // attachToParent is true, parent must be non-null or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.tk_practice_objective_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkPracticeObjectiveFootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order listed, so when several ids are absent only the first is reported;
    // for example, if both tv_difficulty and tv_topic are missing, id still holds
    // R.id.tv_difficulty at the break and the message names that id alone.
    missingId: {
      id = R.id.et_objection;
      EditText etObjection = rootView.findViewById(id);
      if (etObjection == null) {
        break missingId;
      }

      id = R.id.iv_analysis_voice_img;
      ImageView ivAnalysisVoiceImg = rootView.findViewById(id);
      if (ivAnalysisVoiceImg == null) {
        break missingId;
      }

      id = R.id.iv_sgin;
      ImageView ivSgin = rootView.findViewById(id);
      if (ivSgin == null) {
        break missingId;
      }

      id = R.id.ll_objection_et_parent;
      LinearLayout llObjectionEtParent = rootView.findViewById(id);
      if (llObjectionEtParent == null) {
        break missingId;
      }

      id = R.id.ll_objection_parent;
      LinearLayout llObjectionParent = rootView.findViewById(id);
      if (llObjectionParent == null) {
        break missingId;
      }

      id = R.id.ll_sgin;
      LinearLayout llSgin = rootView.findViewById(id);
      if (llSgin == null) {
        break missingId;
      }

      id = R.id.lv_question_list;
      WrapHeightListView lvQuestionList = rootView.findViewById(id);
      if (lvQuestionList == null) {
        break missingId;
      }

      id = R.id.objective_analysis_parent;
      LinearLayout objectiveAnalysisParent = rootView.findViewById(id);
      if (objectiveAnalysisParent == null) {
        break missingId;
      }

      // There is no lookup here: the cast assumes the root itself is a ScrollView, and a different
      // root type fails with a ClassCastException rather than the missing-view message.
      ScrollView objectiveFootParent = (ScrollView) rootView;

      // Only the presence of the included view is checked here; the children inside it are
      // resolved by TkItemQuestionNotesBinding.bind, not by this method.
      id = R.id.objective_question_notes;
      View objectiveQuestionNotes = rootView.findViewById(id);
      if (objectiveQuestionNotes == null) {
        break missingId;
      }
      TkItemQuestionNotesBinding binding_objectiveQuestionNotes = TkItemQuestionNotesBinding.bind(objectiveQuestionNotes);

      id = R.id.tv_analysis;
      TextView tvAnalysis = rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_analysis_voice;
      TextView tvAnalysisVoice = rootView.findViewById(id);
      if (tvAnalysisVoice == null) {
        break missingId;
      }

      id = R.id.tv_analysis_voice_parent;
      ConstraintLayout tvAnalysisVoiceParent = rootView.findViewById(id);
      if (tvAnalysisVoiceParent == null) {
        break missingId;
      }

      id = R.id.tv_analysis_word;
      TextView tvAnalysisWord = rootView.findViewById(id);
      if (tvAnalysisWord == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = rootView.findViewById(id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_objection;
      TextView tvObjection = rootView.findViewById(id);
      if (tvObjection == null) {
        break missingId;
      }

      id = R.id.tv_objection_cancle;
      TextView tvObjectionCancle = rootView.findViewById(id);
      if (tvObjectionCancle == null) {
        break missingId;
      }

      id = R.id.tv_objection_submit;
      TextView tvObjectionSubmit = rootView.findViewById(id);
      if (tvObjectionSubmit == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView tvQuestionContent = rootView.findViewById(id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = rootView.findViewById(id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_question_ly;
      TextView tvQuestionLy = rootView.findViewById(id);
      if (tvQuestionLy == null) {
        break missingId;
      }

      id = R.id.tv_question_tip;
      TextView tvQuestionTip = rootView.findViewById(id);
      if (tvQuestionTip == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = rootView.findViewById(id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = rootView.findViewById(id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_sgin;
      TextView tvSgin = rootView.findViewById(id);
      if (tvSgin == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = rootView.findViewById(id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_your_answer;
      TextView tvYourAnswer = rootView.findViewById(id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; the root is cast again for the rootView
      // argument, so rootView and objectiveFootParent hold the same object.
      return new TkPracticeObjectiveFootBinding((ScrollView) rootView, etObjection,
          ivAnalysisVoiceImg, ivSgin, llObjectionEtParent, llObjectionParent, llSgin, lvQuestionList,
          objectiveAnalysisParent, objectiveFootParent, binding_objectiveQuestionNotes, tvAnalysis,
          tvAnalysisVoice, tvAnalysisVoiceParent, tvAnalysisWord, tvDifficulty, tvObjection,
          tvObjectionCancle, tvObjectionSubmit, tvQuestionContent, tvQuestionCount, tvQuestionLy,
          tvQuestionTip, tvQuestionType, tvRightAnswer, tvSgin, tvTopic, tvTopicContent,
          tvYourAnswer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/tv_topic, so the message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
