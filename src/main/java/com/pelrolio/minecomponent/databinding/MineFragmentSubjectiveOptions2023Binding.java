/*
 * Holds direct references to the views of the layout mine_fragment_subjective_options_2023, so
 * callers can reach them without doing their own lookups. A caller gets an instance from one of
 * the two inflate methods, which inflate that layout and pass its root to bind, or calls bind
 * directly on a hierarchy that is already inflated. bind looks up every required view by id under
 * the root, stops at the first one it cannot find and throws, and otherwise passes all of them to
 * the private constructor. The resulting object never changes, because each field is final and is
 * assigned exactly once.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot.
 * Instances come only from bind, either directly or through inflate, so every instance that exists
 * has passed all of bind's null checks.
 */
public final class MineFragmentSubjectiveOptions2023Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * NestedScrollView, and it contains every view referenced by the public fields below.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds the object findViewById returned for its id at bind time. The fields
   * are final, so a field keeps pointing at the same View object even if that view is later
   * removed from the hierarchy or replaced.
   */
  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

  @NonNull
  public final ConstraintLayout kCtrlLayerPartBottomVoice;

  @NonNull
  public final LinearLayout kCtrlLayerPartMiddle;

  /**
   * Declared as the library's ControlLayerView, not as a plain ViewGroup. The view inflated for
   * k_ctrl_layer_port must be of that class, or the assignment inside bind fails with a
   * ClassCastException rather than a missing-view error.
   */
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
  public final ImageView kPlayVoicePause;

  @NonNull
  public final ImageView kPlayVoiceStart;

  @NonNull
  public final TextView kPositionTv;

  /**
   * A SeekBar, so callers can use its progress and change-listener API directly; bind does not
   * attach any listener itself.
   */
  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed only as View, so bind accepts any view class under note_tip, and callers get just the
   * View API unless they cast.
   */
  @NonNull
  public final View noteTip;

  @NonNull
  public final FontTextView positionTvVoice;

  /**
   * questionAnalyzeAudio and questionAnalyzeVideo share the PlayerView class. Each is still looked
   * up under its own id, so the two fields always refer to different views unless the layout gives
   * both ids to one view.
   */
  @NonNull
  public final PlayerView questionAnalyzeAudio;

  @NonNull
  public final ConstraintLayout questionAnalyzeAudioGroup;

  @NonNull
  public final FontTextView questionAnalyzeAudioText;

  @NonNull
  public final ImageView questionAnalyzeImg;

  @NonNull
  public final ConstraintLayout questionAnalyzeImgGroup;

  @NonNull
  public final FontTextView questionAnalyzeImgText;

  @NonNull
  public final PlayerView questionAnalyzeVideo;

  @NonNull
  public final ConstraintLayout questionAnalyzeVideoGroup;

  @NonNull
  public final FontTextView questionAnalyzeVideoText;

  @NonNull
  public final View questionLines4;

  @NonNull
  public final View questionLines5;

  @NonNull
  public final View questionLines6;

  @NonNull
  public final View questionView4;

  @NonNull
  public final View questionView5;

  @NonNull
  public final View questionView6;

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
   * The only EditText among the fields, and therefore the only view here whose type exposes
   * editable text.
   */
  @NonNull
  public final EditText subjectiveAnswerEdit;

  @NonNull
  public final TextView subjectiveContent;

  @NonNull
  public final FontTextView subjectiveFinal;

  @NonNull
  public final ImageView subjectiveFinalBg;

  @NonNull
  public final View subjectiveFinalLines;

  @NonNull
  public final ConstraintLayout subjectiveFinalParent;

  @NonNull
  public final FontTextView subjectiveFinalTitle;

  @NonNull
  public final TextView subjectiveMyAnswer;

  @NonNull
  public final View subjectiveMyAnswerLines;

  @NonNull
  public final LinearLayout subjectiveMyAnswerParent;

  @NonNull
  public final View subjectiveMyAnswerPre;

  @NonNull
  public final FontTextView subjectiveMyAnswerTitle;

  @NonNull
  public final LinearLayout subjectiveScoreParent;

  @NonNull
  public final FontTextView subjectiveTeacherAnswer;

  @NonNull
  public final ImageView subjectiveTeacherAnswerIcon;

  @NonNull
  public final View subjectiveTeacherAnswerLines;

  @NonNull
  public final FontTextView subjectiveTeacherAnswerTitle;

  @NonNull
  public final ConstraintLayout subjectiveTeacherParent;

  @NonNull
  public final TextView subjectiveTeacherScore;

  @NonNull
  public final TextView subjectiveTeacherScoreText;

  @NonNull
  public final TextView tvAddNote;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final FontTextView tvNoteTip;

  /**
   * Private, so only bind can construct an instance, and only after every argument has been
   * checked for null. The parameter order must match the argument order of the call in bind
   * exactly. Several parameters share a type, such as View or FontTextView, so a swapped pair
   * would still compile and would silently point the wrong fields at the wrong views.
   */
  private MineFragmentSubjectiveOptions2023Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout kCtrlLayerPartBottom,
      @NonNull ConstraintLayout kCtrlLayerPartBottomVoice,
      @NonNull LinearLayout kCtrlLayerPartMiddle, @NonNull ControlLayerView kCtrlLayerPort,
      @NonNull TextView kDurationTv, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull ImageView kPlayVoice, @NonNull ImageView kPlayVoicePause,
      @NonNull ImageView kPlayVoiceStart, @NonNull TextView kPositionTv,
      @NonNull SeekBar kProgressBar, @NonNull LinearLayout llNote, @NonNull LinearLayout llRoot,
      @NonNull View noteTip, @NonNull FontTextView positionTvVoice,
      @NonNull PlayerView questionAnalyzeAudio,
      @NonNull ConstraintLayout questionAnalyzeAudioGroup,
      @NonNull FontTextView questionAnalyzeAudioText, @NonNull ImageView questionAnalyzeImg,
      @NonNull ConstraintLayout questionAnalyzeImgGroup,
      @NonNull FontTextView questionAnalyzeImgText, @NonNull PlayerView questionAnalyzeVideo,
      @NonNull ConstraintLayout questionAnalyzeVideoGroup,
      @NonNull FontTextView questionAnalyzeVideoText, @NonNull View questionLines4,
      @NonNull View questionLines5, @NonNull View questionLines6, @NonNull View questionView4,
      @NonNull View questionView5, @NonNull View questionView6,
      @NonNull TextView subjectiveAnalysis, @NonNull View subjectiveAnalysisLines,
      @NonNull ConstraintLayout subjectiveAnalysisParent, @NonNull View subjectiveAnalysisPre,
      @NonNull FontTextView subjectiveAnalysisTitle, @NonNull EditText subjectiveAnswerEdit,
      @NonNull TextView subjectiveContent, @NonNull FontTextView subjectiveFinal,
      @NonNull ImageView subjectiveFinalBg, @NonNull View subjectiveFinalLines,
      @NonNull ConstraintLayout subjectiveFinalParent, @NonNull FontTextView subjectiveFinalTitle,
      @NonNull TextView subjectiveMyAnswer, @NonNull View subjectiveMyAnswerLines,
      @NonNull LinearLayout subjectiveMyAnswerParent, @NonNull View subjectiveMyAnswerPre,
      @NonNull FontTextView subjectiveMyAnswerTitle, @NonNull LinearLayout subjectiveScoreParent,
      @NonNull FontTextView subjectiveTeacherAnswer,
      @NonNull ImageView subjectiveTeacherAnswerIcon, @NonNull View subjectiveTeacherAnswerLines,
      @NonNull FontTextView subjectiveTeacherAnswerTitle,
      @NonNull ConstraintLayout subjectiveTeacherParent, @NonNull TextView subjectiveTeacherScore,
      @NonNull TextView subjectiveTeacherScoreText, @NonNull TextView tvAddNote,
      @NonNull TextView tvNote, @NonNull FontTextView tvNoteTip) {
    // The body only stores references; it performs no lookups, casts or view changes, so all
    // validation has to happen before this point.
    this.rootView = rootView;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartBottomVoice = kCtrlLayerPartBottomVoice;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPlayVoice = kPlayVoice;
    this.kPlayVoicePause = kPlayVoicePause;
    this.kPlayVoiceStart = kPlayVoiceStart;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.llNote = llNote;
    this.llRoot = llRoot;
    this.noteTip = noteTip;
    this.positionTvVoice = positionTvVoice;
    this.questionAnalyzeAudio = questionAnalyzeAudio;
    this.questionAnalyzeAudioGroup = questionAnalyzeAudioGroup;
    this.questionAnalyzeAudioText = questionAnalyzeAudioText;
    this.questionAnalyzeImg = questionAnalyzeImg;
    this.questionAnalyzeImgGroup = questionAnalyzeImgGroup;
    this.questionAnalyzeImgText = questionAnalyzeImgText;
    this.questionAnalyzeVideo = questionAnalyzeVideo;
    this.questionAnalyzeVideoGroup = questionAnalyzeVideoGroup;
    this.questionAnalyzeVideoText = questionAnalyzeVideoText;
    this.questionLines4 = questionLines4;
    this.questionLines5 = questionLines5;
    this.questionLines6 = questionLines6;
    this.questionView4 = questionView4;
    this.questionView5 = questionView5;
    this.questionView6 = questionView6;
    this.subjectiveAnalysis = subjectiveAnalysis;
    this.subjectiveAnalysisLines = subjectiveAnalysisLines;
    this.subjectiveAnalysisParent = subjectiveAnalysisParent;
    this.subjectiveAnalysisPre = subjectiveAnalysisPre;
    this.subjectiveAnalysisTitle = subjectiveAnalysisTitle;
    this.subjectiveAnswerEdit = subjectiveAnswerEdit;
    this.subjectiveContent = subjectiveContent;
    this.subjectiveFinal = subjectiveFinal;
    this.subjectiveFinalBg = subjectiveFinalBg;
    this.subjectiveFinalLines = subjectiveFinalLines;
    this.subjectiveFinalParent = subjectiveFinalParent;
    this.subjectiveFinalTitle = subjectiveFinalTitle;
    this.subjectiveMyAnswer = subjectiveMyAnswer;
    this.subjectiveMyAnswerLines = subjectiveMyAnswerLines;
    this.subjectiveMyAnswerParent = subjectiveMyAnswerParent;
    this.subjectiveMyAnswerPre = subjectiveMyAnswerPre;
    this.subjectiveMyAnswerTitle = subjectiveMyAnswerTitle;
    this.subjectiveScoreParent = subjectiveScoreParent;
    this.subjectiveTeacherAnswer = subjectiveTeacherAnswer;
    this.subjectiveTeacherAnswerIcon = subjectiveTeacherAnswerIcon;
    this.subjectiveTeacherAnswerLines = subjectiveTeacherAnswerLines;
    this.subjectiveTeacherAnswerTitle = subjectiveTeacherAnswerTitle;
    this.subjectiveTeacherParent = subjectiveTeacherParent;
    this.subjectiveTeacherScore = subjectiveTeacherScore;
    this.subjectiveTeacherScoreText = subjectiveTeacherScoreText;
    this.tvAddNote = tvAddNote;
    this.tvNote = tvNote;
    this.tvNoteTip = tvNoteTip;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to NestedScrollView. Callers
   * that hold this concrete binding get scroll-view methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the very object that was passed to bind, so for an inflated binding it is the
    // layout's top-level view, not the parent it may have been added to.
    return rootView;
  }

  /**
   * Convenience form for callers that will add the root to a container themselves. It passes a
   * null parent and false, so the layout is inflated without a parent and nothing is attached.
   */
  @NonNull
  public static MineFragmentSubjectiveOptions2023Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root from the parent.
    // Those params come from whatever container the caller later adds the root to.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly. With attachToParent false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static MineFragmentSubjectiveOptions2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach.
    // LayoutInflater returns the parent, not the layout root, when it attaches itself. Passing
    // false guarantees that root is the layout's own top view, which is what bind must receive.
    // Passing a non-null parent still lets the root's layout attributes be resolved against that
    // parent.
    View root = inflater.inflate(R.layout.mine_fragment_subjective_options_2023, parent, false);
    // Attachment is done here by hand after inflation, which gives the same on-screen result as
    // attaching during inflate while keeping root pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation has already succeeded at this point, so any exception thrown by bind means the
    // inflated layout lacks a required id, or holds a view of an unexpected class under one.
    return bind(root);
  }

  /**
   * Accepts any view, but it only succeeds when rootView is a NestedScrollView whose hierarchy
   * contains all the ids below. It returns a new binding on success and throws
   * NullPointerException on the first missing id. It neither inflates nor changes any view, so it
   * can be called again on the same hierarchy and will find the same views.
   */
  @NonNull
  public static MineFragmentSubjectiveOptions2023Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Each failed check leaves this labeled block with break, which skips the rest of the lookups
    // and the return. The code after the block therefore runs only when some lookup returned null,
    // and id still holds the id of that lookup.
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported. For example, if
      // both k_pause and tv_note are absent, the check on k_pause fails first, the block is left
      // there, and the exception names k_pause while tv_note is never searched.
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

      id = R.id.k_ctrl_layer_part_middle;
      LinearLayout kCtrlLayerPartMiddle = rootView.findViewById(id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      // The local variable's declared type acts as a cast on findViewById's generic result. A view
      // that exists under this id but belongs to another class throws ClassCastException here, not
      // the missing-view exception.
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

      id = R.id.k_play_voice_pause;
      ImageView kPlayVoicePause = rootView.findViewById(id);
      if (kPlayVoicePause == null) {
        break missingId;
      }

      id = R.id.k_play_voice_start;
      ImageView kPlayVoiceStart = rootView.findViewById(id);
      if (kPlayVoiceStart == null) {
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

      id = R.id.ll_note;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // Declared as View, so this check can fail only when note_tip is absent altogether; a view
      // of any class under that id passes.
      id = R.id.note_tip;
      View noteTip = rootView.findViewById(id);
      if (noteTip == null) {
        break missingId;
      }

      id = R.id.position_tv_voice;
      FontTextView positionTvVoice = rootView.findViewById(id);
      if (positionTvVoice == null) {
        break missingId;
      }

      id = R.id.question_analyze_audio;
      PlayerView questionAnalyzeAudio = rootView.findViewById(id);
      if (questionAnalyzeAudio == null) {
        break missingId;
      }

      id = R.id.question_analyze_audio_group;
      ConstraintLayout questionAnalyzeAudioGroup = rootView.findViewById(id);
      if (questionAnalyzeAudioGroup == null) {
        break missingId;
      }

      id = R.id.question_analyze_audio_text;
      FontTextView questionAnalyzeAudioText = rootView.findViewById(id);
      if (questionAnalyzeAudioText == null) {
        break missingId;
      }

      id = R.id.question_analyze_img;
      ImageView questionAnalyzeImg = rootView.findViewById(id);
      if (questionAnalyzeImg == null) {
        break missingId;
      }

      id = R.id.question_analyze_img_group;
      ConstraintLayout questionAnalyzeImgGroup = rootView.findViewById(id);
      if (questionAnalyzeImgGroup == null) {
        break missingId;
      }

      id = R.id.question_analyze_img_text;
      FontTextView questionAnalyzeImgText = rootView.findViewById(id);
      if (questionAnalyzeImgText == null) {
        break missingId;
      }

      id = R.id.question_analyze_video;
      PlayerView questionAnalyzeVideo = rootView.findViewById(id);
      if (questionAnalyzeVideo == null) {
        break missingId;
      }

      id = R.id.question_analyze_video_group;
      ConstraintLayout questionAnalyzeVideoGroup = rootView.findViewById(id);
      if (questionAnalyzeVideoGroup == null) {
        break missingId;
      }

      id = R.id.question_analyze_video_text;
      FontTextView questionAnalyzeVideoText = rootView.findViewById(id);
      if (questionAnalyzeVideoText == null) {
        break missingId;
      }

      id = R.id.question_lines_4;
      View questionLines4 = rootView.findViewById(id);
      if (questionLines4 == null) {
        break missingId;
      }

      id = R.id.question_lines_5;
      View questionLines5 = rootView.findViewById(id);
      if (questionLines5 == null) {
        break missingId;
      }

      id = R.id.question_lines_6;
      View questionLines6 = rootView.findViewById(id);
      if (questionLines6 == null) {
        break missingId;
      }

      id = R.id.question_view_4;
      View questionView4 = rootView.findViewById(id);
      if (questionView4 == null) {
        break missingId;
      }

      id = R.id.question_view_5;
      View questionView5 = rootView.findViewById(id);
      if (questionView5 == null) {
        break missingId;
      }

      id = R.id.question_view_6;
      View questionView6 = rootView.findViewById(id);
      if (questionView6 == null) {
        break missingId;
      }

      id = R.id.subjective_analysis;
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

      // findViewById searches the whole hierarchy under rootView, rootView included. It returns a
      // match from any depth, so moving a view into a nested container in the layout does not
      // break the binding as long as its id stays the same.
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
      FontTextView subjectiveFinal = rootView.findViewById(id);
      if (subjectiveFinal == null) {
        break missingId;
      }

      id = R.id.subjective_final_bg;
      ImageView subjectiveFinalBg = rootView.findViewById(id);
      if (subjectiveFinalBg == null) {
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
      FontTextView subjectiveTeacherAnswer = rootView.findViewById(id);
      if (subjectiveTeacherAnswer == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_answer_icon;
      ImageView subjectiveTeacherAnswerIcon = rootView.findViewById(id);
      if (subjectiveTeacherAnswerIcon == null) {
        break missingId;
      }

      id = R.id.subjective_teacher_answer_lines;
      View subjectiveTeacherAnswerLines = rootView.findViewById(id);
      if (subjectiveTeacherAnswerLines == null) {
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

      id = R.id.tv_add_note;
      TextView tvAddNote = rootView.findViewById(id);
      if (tvAddNote == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // This is the last check in the block. Reaching the return below means every lookup found a
      // view, which is what lets all the fields be marked non-null.
      id = R.id.tv_note_tip;
      FontTextView tvNoteTip = rootView.findViewById(id);
      if (tvNoteTip == null) {
        break missingId;
      }

      // The cast assumes rootView itself is a NestedScrollView. Passing a child or some other
      // container throws ClassCastException here, even though all the lookups above succeeded,
      // since they search the subtree under whatever view is given.
      return new MineFragmentSubjectiveOptions2023Binding((NestedScrollView) rootView,
          kCtrlLayerPartBottom, kCtrlLayerPartBottomVoice, kCtrlLayerPartMiddle, kCtrlLayerPort,
          kDurationTv, kPause, kPlay, kPlayVoice, kPlayVoicePause, kPlayVoiceStart, kPositionTv,
          kProgressBar, llNote, llRoot, noteTip, positionTvVoice, questionAnalyzeAudio,
          questionAnalyzeAudioGroup, questionAnalyzeAudioText, questionAnalyzeImg,
          questionAnalyzeImgGroup, questionAnalyzeImgText, questionAnalyzeVideo,
          questionAnalyzeVideoGroup, questionAnalyzeVideoText, questionLines4, questionLines5,
          questionLines6, questionView4, questionView5, questionView6, subjectiveAnalysis,
          subjectiveAnalysisLines, subjectiveAnalysisParent, subjectiveAnalysisPre,
          subjectiveAnalysisTitle, subjectiveAnswerEdit, subjectiveContent, subjectiveFinal,
          subjectiveFinalBg, subjectiveFinalLines, subjectiveFinalParent, subjectiveFinalTitle,
          subjectiveMyAnswer, subjectiveMyAnswerLines, subjectiveMyAnswerParent,
          subjectiveMyAnswerPre, subjectiveMyAnswerTitle, subjectiveScoreParent,
          subjectiveTeacherAnswer, subjectiveTeacherAnswerIcon, subjectiveTeacherAnswerLines,
          subjectiveTeacherAnswerTitle, subjectiveTeacherParent, subjectiveTeacherScore,
          subjectiveTeacherScoreText, tvAddNote, tvNote, tvNoteTip);
    }
    // Reached only through a break, so id is the id of the first failed lookup. getResourceName
    // turns it into a readable name ending in id/ and the entry name, for example id/k_pause for
    // the k_pause check.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a descriptive message, so a missing view fails as soon as the
    // binding is built rather than later at first use. For the k_pause case the message would end
    // with that resource name, making the faulty layout id easy to identify.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
