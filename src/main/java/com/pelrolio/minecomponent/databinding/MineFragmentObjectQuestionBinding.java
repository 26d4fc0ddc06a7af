/*
 * Binds the thirty views of the mine_fragment_object_question layout to typed final fields, so
 * callers reach them without their own lookups. An instance comes from inflate, which inflates the
 * layout, optionally adds it to a parent and hands its root to bind, or from calling bind on a
 * view the caller already holds. bind looks up the ids in a fixed order, stops and throws at the
 * first one that is missing, and only when all are found builds the object through the private
 * constructor. The object holds nothing but these view references, and its root must be a
 * RelativeLayout.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.NewSplitView;
import com.pelrolio.minecomponent.R;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

public final class MineFragmentObjectQuestionBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; it is typed RelativeLayout because that is the class the
   * root must have for bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

  @NonNull
  public final ConstraintLayout kCtrlLayerPartBottomVoice;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final ImageView kPlayVoice;

  @NonNull
  public final TextView kPositionTv;

  /**
   * Declared as SeekBar while kProgressBarVoice is a plain ProgressBar; findViewById's generic
   * result is cast to the declared type on assignment in bind, so a view with the right id but
   * another class throws ClassCastException there rather than the missing-view error.
   */
  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final ProgressBar kProgressBarVoice;

  @NonNull
  public final ConstraintLayout optionParent;

  @NonNull
  public final TextView positionTvVoice;

  @NonNull
  public final TextView questionAnalyze;

  @NonNull
  public final PlayerView questionAnalyzeAudio;

  @NonNull
  public final TextView questionAnalyzeAudioText;

  @NonNull
  public final Group questionAnalyzeGroup;

  @NonNull
  public final TextView questionAnalyzeText;

  @NonNull
  public final PlayerView questionAnalyzeVideo;

  @NonNull
  public final TextView questionAnalyzeVideoText;

  @NonNull
  public final TextView questionAsk;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionMark;

  @NonNull
  public final TextView questionMaterial;

  @NonNull
  public final NestedScrollView questionMaterialParent;

  @NonNull
  public final RecyclerView questionOptions;

  @NonNull
  public final NestedScrollView questionOptionsParent;

  @NonNull
  public final NewSplitView questionParentLayout;

  @NonNull
  public final TextView questionRealAnswer;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView questionUserAnswer;

  /**
   * Private so that bind is the only way to build an instance; it stores each reference as given
   * without checks, and the argument order must match the call at the end of bind, since many
   * neighbours share a type such as TextView and a swap would still compile.
   */
  private MineFragmentObjectQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout kCtrlLayerPartBottom,
      @NonNull ConstraintLayout kCtrlLayerPartBottomVoice,
      @NonNull ControlLayerView kCtrlLayerPort, @NonNull TextView kDurationTv,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull ImageView kPlayVoice,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull ProgressBar kProgressBarVoice, @NonNull ConstraintLayout optionParent,
      @NonNull TextView positionTvVoice, @NonNull TextView questionAnalyze,
      @NonNull PlayerView questionAnalyzeAudio, @NonNull TextView questionAnalyzeAudioText,
      @NonNull Group questionAnalyzeGroup, @NonNull TextView questionAnalyzeText,
      @NonNull PlayerView questionAnalyzeVideo, @NonNull TextView questionAnalyzeVideoText,
      @NonNull TextView questionAsk, @NonNull TextView questionContent,
      @NonNull TextView questionMark, @NonNull TextView questionMaterial,
      @NonNull NestedScrollView questionMaterialParent, @NonNull RecyclerView questionOptions,
      @NonNull NestedScrollView questionOptionsParent,
      @NonNull NewSplitView questionParentLayout, @NonNull TextView questionRealAnswer,
      @NonNull TextView questionType, @NonNull TextView questionUserAnswer) {
    this.rootView = rootView;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartBottomVoice = kCtrlLayerPartBottomVoice;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPlayVoice = kPlayVoice;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kProgressBarVoice = kProgressBarVoice;
    this.optionParent = optionParent;
    this.positionTvVoice = positionTvVoice;
    this.questionAnalyze = questionAnalyze;
    this.questionAnalyzeAudio = questionAnalyzeAudio;
    this.questionAnalyzeAudioText = questionAnalyzeAudioText;
    this.questionAnalyzeGroup = questionAnalyzeGroup;
    this.questionAnalyzeText = questionAnalyzeText;
    this.questionAnalyzeVideo = questionAnalyzeVideo;
    this.questionAnalyzeVideoText = questionAnalyzeVideoText;
    this.questionAsk = questionAsk;
    this.questionContent = questionContent;
    this.questionMark = questionMark;
    this.questionMaterial = questionMaterial;
    this.questionMaterialParent = questionMaterialParent;
    this.questionOptions = questionOptions;
    this.questionOptionsParent = questionOptionsParent;
    this.questionParentLayout = questionParentLayout;
    this.questionRealAnswer = questionRealAnswer;
    this.questionType = questionType;
    this.questionUserAnswer = questionUserAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so params declared on
   * the root element are dropped and the view gets default ones when the caller later adds it to a
   * container.
   */
  @NonNull
  public static MineFragmentObjectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentObjectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type, while false makes
    // inflate return the layout's own root instead of parent, which is the view bind must search
    // from and cast.
    View root = inflater.inflate(R.layout.mine_fragment_object_question, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids; findViewById checks rootView itself
   * and then its descendants, so if an id occurs twice the first match found is the one bound.
   */
  @NonNull
  public static MineFragmentObjectQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The success path returns from inside this block, so the lines after it run only after a
    // break and always end in the throw.
    missingId: {
      // Lookups stop at the first failure: with both k_pause and k_play absent, the error names
      // only k_pause and later ids are never checked.
      id = R.id.k_ctrl_layer_part_bottom;
      LinearLayout kCtrlLayerPartBottom = rootView.findViewById(id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_bottom_voice;
      ConstraintLayout kCtrlLayerPartBottomVoice = rootView.findViewById(id);
      if (kCtrlLayerPartBottomVoice == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      ControlLayerView kCtrlLayerPort = rootView.findViewById(id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = rootView.findViewById(id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      ImageView kPause = rootView.findViewById(id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      ImageView kPlay = rootView.findViewById(id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_play_voice;
      ImageView kPlayVoice = rootView.findViewById(id);
      if (kPlayVoice == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = rootView.findViewById(id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = rootView.findViewById(id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.k_progress_bar_voice;
      ProgressBar kProgressBarVoice = rootView.findViewById(id);
      if (kProgressBarVoice == null) {
        break missingId;
      }

      id = R.id.option_parent;
      ConstraintLayout optionParent = rootView.findViewById(id);
      if (optionParent == null) {
        break missingId;
      }

      id = R.id.position_tv_voice;
      TextView positionTvVoice = rootView.findViewById(id);
      if (positionTvVoice == null) {
        break missingId;
      }

      id = R.id.question_analyze;
      TextView questionAnalyze = rootView.findViewById(id);
      if (questionAnalyze == null) {
        break missingId;
      }

      id = R.id.question_analyze_audio;
      PlayerView questionAnalyzeAudio = rootView.findViewById(id);
      if (questionAnalyzeAudio == null) {
        break missingId;
      }

      id = R.id.question_analyze_audio_text;
      TextView questionAnalyzeAudioText = rootView.findViewById(id);
      if (questionAnalyzeAudioText == null) {
        break missingId;
      }

      id = R.id.question_analyze_group;
      Group questionAnalyzeGroup = rootView.findViewById(id);
      if (questionAnalyzeGroup == null) {
        break missingId;
      }

      id = R.id.question_analyze_text;
      TextView questionAnalyzeText = rootView.findViewById(id);
      if (questionAnalyzeText == null) {
        break missingId;
      }

      id = R.id.question_analyze_video;
      PlayerView questionAnalyzeVideo = rootView.findViewById(id);
      if (questionAnalyzeVideo == null) {
        break missingId;
      }

      id = R.id.question_analyze_video_text;
      TextView questionAnalyzeVideoText = rootView.findViewById(id);
      if (questionAnalyzeVideoText == null) {
        break missingId;
      }

      id = R.id.question_ask;
      TextView questionAsk = rootView.findViewById(id);
      if (questionAsk == null) {
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = rootView.findViewById(id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_mark;
      TextView questionMark = rootView.findViewById(id);
      if (questionMark == null) {
        break missingId;
      }

      id = R.id.question_material;
      TextView questionMaterial = rootView.findViewById(id);
      if (questionMaterial == null) {
        break missingId;
      }

      id = R.id.question_material_parent;
      NestedScrollView questionMaterialParent = rootView.findViewById(id);
      if (questionMaterialParent == null) {
        break missingId;
      }

      id = R.id.question_options;
      RecyclerView questionOptions = rootView.findViewById(id);
      if (questionOptions == null) {
        break missingId;
      }

      id = R.id.question_options_parent;
      NestedScrollView questionOptionsParent = rootView.findViewById(id);
      if (questionOptionsParent == null) {
        break missingId;
      }

      // This id keeps a capital L, unlike the snake_case ids around it; the R field must match the
      // layout's id exactly, and an error message would show it in the same form.
      id = R.id.question_parentLayout;
      NewSplitView questionParentLayout = rootView.findViewById(id);
      if (questionParentLayout == null) {
        break missingId;
      }

      id = R.id.question_real_answer;
      TextView questionRealAnswer = rootView.findViewById(id);
      if (questionRealAnswer == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = rootView.findViewById(id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.question_user_answer;
      TextView questionUserAnswer = rootView.findViewById(id);
      if (questionUserAnswer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the RelativeLayout cast comes after all the
      // searches, so a wrong root class with all ids present fails here with ClassCastException.
      return new MineFragmentObjectQuestionBinding((RelativeLayout) rootView, kCtrlLayerPartBottom,
          kCtrlLayerPartBottomVoice, kCtrlLayerPort, kDurationTv, kPause, kPlay, kPlayVoice,
          kPositionTv, kProgressBar, kProgressBarVoice, optionParent, positionTvVoice,
          questionAnalyze, questionAnalyzeAudio, questionAnalyzeAudioText, questionAnalyzeGroup,
          questionAnalyzeText, questionAnalyzeVideo, questionAnalyzeVideoText, questionAsk,
          questionContent, questionMark, questionMaterial, questionMaterialParent, questionOptions,
          questionOptionsParent, questionParentLayout, questionRealAnswer, questionType,
          questionUserAnswer);
    }
    // getResourceName turns the numeric id left by the break back into its full package:type/entry
    // name, so the message names the view, for example ending in id/k_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
