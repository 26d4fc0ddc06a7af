/*
 * Wraps the view tree inflated from layout mine_fragment_object_question_2023 and holds a typed,
 * final reference to each view with an id in it. Control runs from either inflate overload into
 * bind, which looks up every id under the root in a fixed order and either builds the binding
 * through the private constructor or throws naming the first id it could not find. Instances are
 * built only through bind, so every field is set once and is never null afterwards. The class
 * keeps no other state, and callers reach the whole tree through getRoot.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.Split2023View;
import com.pelrolio.minecomponent.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing the concrete layout type.
 */
public final class MineFragmentObjectQuestion2023Binding implements ViewBinding {

  /**
   * Exposed only through getRoot. bind casts the view it was given to RelativeLayout, so the
   * layout's root element must be a RelativeLayout or the cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this comes from findViewById on the root, so it is the
   * root itself or a descendant. bind refuses to build the binding when any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout kCtrlLayerPartBottomVoice;

  @NonNull
  public final ImageView kPlayVoice;

  @NonNull
  public final ImageView kPlayVoicePause;

  @NonNull
  public final ImageView kPlayVoiceStart;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final View noteTip;

  @NonNull
  public final LinearLayout optionParent;

  @NonNull
  public final FontTextView positionTvVoice;

  @NonNull
  public final TextView questionAnalyze;

  @NonNull
  public final ConstraintLayout questionAnalyzeAudioGroup;

  @NonNull
  public final FontTextView questionAnalyzeAudioText;

  @NonNull
  public final ConstraintLayout questionAnalyzeGroup;

  @NonNull
  public final ImageView questionAnalyzeImg;

  @NonNull
  public final ConstraintLayout questionAnalyzeImgGroup;

  @NonNull
  public final FontTextView questionAnalyzeImgText;

  @NonNull
  public final FontTextView questionAnalyzeText;

  @NonNull
  public final ImageView questionAnalyzeVideo;

  @NonNull
  public final ConstraintLayout questionAnalyzeVideoGroup;

  @NonNull
  public final ImageView questionAnalyzeVideoStart;

  @NonNull
  public final FontTextView questionAnalyzeVideoText;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final View questionLines1;

  @NonNull
  public final View questionLines2;

  @NonNull
  public final View questionLines3;

  @NonNull
  public final View questionLines6;

  @NonNull
  public final TextView questionMaterial;

  @NonNull
  public final NestedScrollView questionMaterialParent;

  @NonNull
  public final RecyclerView questionOptions;

  @NonNull
  public final NestedScrollView questionOptionsParent;

  @NonNull
  public final Split2023View questionParentLayout;

  @NonNull
  public final ImageView questionQaIcon;

  @NonNull
  public final LinearLayout questionQaParent;

  @NonNull
  public final TextView questionQaTv;

  @NonNull
  public final FontTextView questionRealAnswerPre;

  @NonNull
  public final FontTextView questionRealAnswerText;

  @NonNull
  public final LinearLayout questionUserAnswer;

  @NonNull
  public final FontTextView questionUserAnswerPre;

  @NonNull
  public final FontTextView questionUserAnswerText;

  @NonNull
  public final View questionView1;

  @NonNull
  public final View questionView2;

  @NonNull
  public final View questionView3;

  @NonNull
  public final View questionView6;

  @NonNull
  public final TextView tvAddNote;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final FontTextView tvNoteTip;

  /**
   * Private, so bind is the only way to build an instance, and the non-null guarantee on the
   * fields rests on its checks. Arguments are positional and many share a type (View,
   * FontTextView, ImageView). Swapping two arguments of the same type in the call in bind would
   * still compile but wire the wrong view to a field.
   */
  private MineFragmentObjectQuestion2023Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout kCtrlLayerPartBottomVoice, @NonNull ImageView kPlayVoice,
      @NonNull ImageView kPlayVoicePause, @NonNull ImageView kPlayVoiceStart,
      @NonNull LinearLayout llNote, @NonNull View noteTip, @NonNull LinearLayout optionParent,
      @NonNull FontTextView positionTvVoice, @NonNull TextView questionAnalyze,
      @NonNull ConstraintLayout questionAnalyzeAudioGroup,
      @NonNull FontTextView questionAnalyzeAudioText,
      @NonNull ConstraintLayout questionAnalyzeGroup, @NonNull ImageView questionAnalyzeImg,
      @NonNull ConstraintLayout questionAnalyzeImgGroup, @NonNull FontTextView questionAnalyzeImgText,
      @NonNull FontTextView questionAnalyzeText, @NonNull ImageView questionAnalyzeVideo,
      @NonNull ConstraintLayout questionAnalyzeVideoGroup, @NonNull ImageView questionAnalyzeVideoStart,
      @NonNull FontTextView questionAnalyzeVideoText, @NonNull TextView questionContent,
      @NonNull View questionLines1, @NonNull View questionLines2, @NonNull View questionLines3,
      @NonNull View questionLines6, @NonNull TextView questionMaterial,
      @NonNull NestedScrollView questionMaterialParent, @NonNull RecyclerView questionOptions,
      @NonNull NestedScrollView questionOptionsParent, @NonNull Split2023View questionParentLayout,
      @NonNull ImageView questionQaIcon, @NonNull LinearLayout questionQaParent,
      @NonNull TextView questionQaTv, @NonNull FontTextView questionRealAnswerPre,
      @NonNull FontTextView questionRealAnswerText, @NonNull LinearLayout questionUserAnswer,
      @NonNull FontTextView questionUserAnswerPre, @NonNull FontTextView questionUserAnswerText,
      @NonNull View questionView1, @NonNull View questionView2, @NonNull View questionView3,
      @NonNull View questionView6, @NonNull TextView tvAddNote, @NonNull TextView tvNote,
      @NonNull FontTextView tvNoteTip) {
    // Plain stores with no checks of their own; bind has already rejected every null before
    // calling here.
    this.rootView = rootView;
    this.kCtrlLayerPartBottomVoice = kCtrlLayerPartBottomVoice;
    this.kPlayVoice = kPlayVoice;
    this.kPlayVoicePause = kPlayVoicePause;
    this.kPlayVoiceStart = kPlayVoiceStart;
    this.llNote = llNote;
    this.noteTip = noteTip;
    this.optionParent = optionParent;
    this.positionTvVoice = positionTvVoice;
    this.questionAnalyze = questionAnalyze;
    this.questionAnalyzeAudioGroup = questionAnalyzeAudioGroup;
    this.questionAnalyzeAudioText = questionAnalyzeAudioText;
    this.questionAnalyzeGroup = questionAnalyzeGroup;
    this.questionAnalyzeImg = questionAnalyzeImg;
    this.questionAnalyzeImgGroup = questionAnalyzeImgGroup;
    this.questionAnalyzeImgText = questionAnalyzeImgText;
    this.questionAnalyzeText = questionAnalyzeText;
    this.questionAnalyzeVideo = questionAnalyzeVideo;
    this.questionAnalyzeVideoGroup = questionAnalyzeVideoGroup;
    this.questionAnalyzeVideoStart = questionAnalyzeVideoStart;
    this.questionAnalyzeVideoText = questionAnalyzeVideoText;
    this.questionContent = questionContent;
    this.questionLines1 = questionLines1;
    this.questionLines2 = questionLines2;
    this.questionLines3 = questionLines3;
    this.questionLines6 = questionLines6;
    this.questionMaterial = questionMaterial;
    this.questionMaterialParent = questionMaterialParent;
    this.questionOptions = questionOptions;
    this.questionOptionsParent = questionOptionsParent;
    this.questionParentLayout = questionParentLayout;
    this.questionQaIcon = questionQaIcon;
    this.questionQaParent = questionQaParent;
    this.questionQaTv = questionQaTv;
    this.questionRealAnswerPre = questionRealAnswerPre;
    this.questionRealAnswerText = questionRealAnswerText;
    this.questionUserAnswer = questionUserAnswer;
    this.questionUserAnswerPre = questionUserAnswerPre;
    this.questionUserAnswerText = questionUserAnswerText;
    this.questionView1 = questionView1;
    this.questionView2 = questionView2;
    this.questionView3 = questionView3;
    this.questionView6 = questionView6;
    this.tvAddNote = tvAddNote;
    this.tvNote = tvNote;
    this.tvNoteTip = tvNoteTip;
  }

  /**
   * Returns the RelativeLayout that bind received, so this is the same object the inflater
   * produced or the caller passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * layout_ attributes on the XML root are not applied and the returned view is not attached
   * anywhere.
   */
  @NonNull
  public static MineFragmentObjectQuestion2023Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call throws a NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static MineFragmentObjectQuestion2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it, but
    // attachToRoot is always false. With attachToRoot true, LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.mine_fragment_object_question_2023, parent, false);
    // Attaching by hand keeps the root the inflater returned. addView then uses the layout
    // parameters created from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated tree that lacks any expected id makes bind throw here, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere. The view must be a RelativeLayout whose
   * subtree holds every id looked up below.
   */
  @NonNull
  public static MineFragmentObjectQuestion2023Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Labelled block: each break jumps past the return to the code that reports the missing id, so
    // the statements after the block run only on failure.
    missingId: {
      // Lookups run in this fixed order, and the first null ends the search. For example, if both
      // note_tip and tv_note are absent, only note_tip is named in the exception.
      id = R.id.k_ctrl_layer_part_bottom_voice;
      // findViewById is generic, so a view that exists under this id but has another type fails
      // with a ClassCastException at this assignment rather than taking the missing-id path.
      ConstraintLayout kCtrlLayerPartBottomVoice = rootView.findViewById(id);
      if (kCtrlLayerPartBottomVoice == null) {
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

      id = R.id.ll_note;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any type under this id satisfies the lookup.
      id = R.id.note_tip;
      View noteTip = rootView.findViewById(id);
      if (noteTip == null) {
        break missingId;
      }

      id = R.id.option_parent;
      LinearLayout optionParent = rootView.findViewById(id);
      if (optionParent == null) {
        break missingId;
      }

      id = R.id.position_tv_voice;
      // A view with this id must be a FontTextView or a subclass of it; a plain TextView here
      // would fail the implicit cast.
      FontTextView positionTvVoice = rootView.findViewById(id);
      if (positionTvVoice == null) {
        break missingId;
      }

      id = R.id.question_analyze;
      TextView questionAnalyze = rootView.findViewById(id);
      if (questionAnalyze == null) {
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

      id = R.id.question_analyze_group;
      ConstraintLayout questionAnalyzeGroup = rootView.findViewById(id);
      if (questionAnalyzeGroup == null) {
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

      id = R.id.question_analyze_text;
      FontTextView questionAnalyzeText = rootView.findViewById(id);
      if (questionAnalyzeText == null) {
        break missingId;
      }

      id = R.id.question_analyze_video;
      ImageView questionAnalyzeVideo = rootView.findViewById(id);
      if (questionAnalyzeVideo == null) {
        break missingId;
      }

      id = R.id.question_analyze_video_group;
      ConstraintLayout questionAnalyzeVideoGroup = rootView.findViewById(id);
      if (questionAnalyzeVideoGroup == null) {
        break missingId;
      }

      id = R.id.question_analyze_video_start;
      ImageView questionAnalyzeVideoStart = rootView.findViewById(id);
      if (questionAnalyzeVideoStart == null) {
        break missingId;
      }

      id = R.id.question_analyze_video_text;
      FontTextView questionAnalyzeVideoText = rootView.findViewById(id);
      if (questionAnalyzeVideoText == null) {
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = rootView.findViewById(id);
      if (questionContent == null) {
        break missingId;
      }

      // These divider-style lookups are typed View, so only their presence is checked, not their
      // type.
      id = R.id.question_lines_1;
      View questionLines1 = rootView.findViewById(id);
      if (questionLines1 == null) {
        break missingId;
      }

      id = R.id.question_lines_2;
      View questionLines2 = rootView.findViewById(id);
      if (questionLines2 == null) {
        break missingId;
      }

      id = R.id.question_lines_3;
      View questionLines3 = rootView.findViewById(id);
      if (questionLines3 == null) {
        break missingId;
      }

      id = R.id.question_lines_6;
      View questionLines6 = rootView.findViewById(id);
      if (questionLines6 == null) {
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

      // The resource name mixes underscores and camel case, so renaming it in the layout also
      // means changing this R.id reference.
      id = R.id.question_parentLayout;
      // Must be a Split2023View or a subclass; any other view under this id fails with a
      // ClassCastException.
      Split2023View questionParentLayout = rootView.findViewById(id);
      if (questionParentLayout == null) {
        break missingId;
      }

      id = R.id.question_qa_icon;
      ImageView questionQaIcon = rootView.findViewById(id);
      if (questionQaIcon == null) {
        break missingId;
      }

      id = R.id.question_qa_parent;
      LinearLayout questionQaParent = rootView.findViewById(id);
      if (questionQaParent == null) {
        break missingId;
      }

      id = R.id.question_qa_tv;
      // Typed as TextView, so a FontTextView placed here would also pass if it extends TextView.
      TextView questionQaTv = rootView.findViewById(id);
      if (questionQaTv == null) {
        break missingId;
      }

      id = R.id.question_real_answer_pre;
      FontTextView questionRealAnswerPre = rootView.findViewById(id);
      if (questionRealAnswerPre == null) {
        break missingId;
      }

      id = R.id.question_real_answer_text;
      FontTextView questionRealAnswerText = rootView.findViewById(id);
      if (questionRealAnswerText == null) {
        break missingId;
      }

      id = R.id.question_user_answer;
      LinearLayout questionUserAnswer = rootView.findViewById(id);
      if (questionUserAnswer == null) {
        break missingId;
      }

      id = R.id.question_user_answer_pre;
      FontTextView questionUserAnswerPre = rootView.findViewById(id);
      if (questionUserAnswerPre == null) {
        break missingId;
      }

      id = R.id.question_user_answer_text;
      FontTextView questionUserAnswerText = rootView.findViewById(id);
      if (questionUserAnswerText == null) {
        break missingId;
      }

      id = R.id.question_view_1;
      View questionView1 = rootView.findViewById(id);
      if (questionView1 == null) {
        break missingId;
      }

      id = R.id.question_view_2;
      View questionView2 = rootView.findViewById(id);
      if (questionView2 == null) {
        break missingId;
      }

      id = R.id.question_view_3;
      View questionView3 = rootView.findViewById(id);
      if (questionView3 == null) {
        break missingId;
      }

      id = R.id.question_view_6;
      View questionView6 = rootView.findViewById(id);
      if (questionView6 == null) {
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

      // Last lookup; once it passes, every local holds a non-null view and control reaches the
      // constructor call.
      id = R.id.tv_note_tip;
      FontTextView tvNoteTip = rootView.findViewById(id);
      if (tvNoteTip == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed, so a wrong root type with
      // every id present surfaces as a ClassCastException, not as the missing-view exception. The
      // argument order must match the constructor's parameter order.
      return new MineFragmentObjectQuestion2023Binding((RelativeLayout) rootView,
          kCtrlLayerPartBottomVoice, kPlayVoice, kPlayVoicePause, kPlayVoiceStart, llNote, noteTip,
          optionParent, positionTvVoice, questionAnalyze, questionAnalyzeAudioGroup,
          questionAnalyzeAudioText, questionAnalyzeGroup, questionAnalyzeImg,
          questionAnalyzeImgGroup, questionAnalyzeImgText, questionAnalyzeText, questionAnalyzeVideo,
          questionAnalyzeVideoGroup, questionAnalyzeVideoStart, questionAnalyzeVideoText,
          questionContent, questionLines1, questionLines2, questionLines3, questionLines6,
          questionMaterial, questionMaterialParent, questionOptions, questionOptionsParent,
          questionParentLayout, questionQaIcon, questionQaParent, questionQaTv,
          questionRealAnswerPre, questionRealAnswerText, questionUserAnswer,
          questionUserAnswerPre, questionUserAnswerText, questionView1, questionView2, questionView3,
          questionView6, tvAddNote, tvNote, tvNoteTip);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // turns it into a full package:type/entry name ending in id/ plus the entry, such as
    // id/tv_note, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes straight out through inflate or bind to the caller unless caught.
    // The message carries the single id that ended the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
