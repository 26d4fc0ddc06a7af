/*
 * Binds the views of the layout tk_zx_fragment_ai_report_child to typed final fields, so callers
 * can reach them without their own lookups. Both inflate methods inflate that layout and hand its
 * root to bind. bind finds each required child by ID, stops at the first one that is absent, and
 * passes the rest to the private constructor. bind can also be called on a view inflated
 * elsewhere, provided its root is a ScrollView holding the same IDs. Once built, an instance never
 * changes, and every field points into the tree that getRoot returns.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkZxFragmentAiReportChildBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the given view to ScrollView, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View correctTag;

  @NonNull
  public final FrameLayout flImgAnalysis;

  @NonNull
  public final FrameLayout flStem;

  @NonNull
  public final FrameLayout flVideoAnalysis;

  @NonNull
  public final ImageView ivAudioImg;

  @NonNull
  public final ImageView ivImgAnalysis;

  @NonNull
  public final ImageView ivPlayVoiceImage;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llAudioRoot;

  @NonNull
  public final LinearLayout llCommentRoot;

  @NonNull
  public final LinearLayout llCorrectRoot;

  @NonNull
  public final LinearLayout llImgRoot;

  @NonNull
  public final LinearLayout llPlayVoiceRoot;

  @NonNull
  public final LinearLayout llVideoRoot;

  @NonNull
  public final RelativeLayout rlAudio;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a child
   * lookup; scrolling through either field moves the one ScrollView.
   */
  @NonNull
  public final ScrollView scrollBottom;

  @NonNull
  public final TextView tvAnalysisYourAnswer;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final FontTextView tvCorrectContent;

  @NonNull
  public final FontTextView tvCorrectContentAll;

  @NonNull
  public final FontTextView tvCorrectScore;

  @NonNull
  public final FontTextView tvCorrectTotalScore;

  @NonNull
  public final TextView tvPlayVoice;

  @NonNull
  public final TextView tvStandardAnswer;

  @NonNull
  public final TextView tvStem;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private TkZxFragmentAiReportChildBinding(@NonNull ScrollView rootView, @NonNull View correctTag,
      @NonNull FrameLayout flImgAnalysis, @NonNull FrameLayout flStem,
      @NonNull FrameLayout flVideoAnalysis, @NonNull ImageView ivAudioImg,
      @NonNull ImageView ivImgAnalysis, @NonNull ImageView ivPlayVoiceImage,
      @NonNull ImageView ivVideoBg, @NonNull ImageView ivVideoStart,
      @NonNull LinearLayout llAudioRoot, @NonNull LinearLayout llCommentRoot,
      @NonNull LinearLayout llCorrectRoot, @NonNull LinearLayout llImgRoot,
      @NonNull LinearLayout llPlayVoiceRoot, @NonNull LinearLayout llVideoRoot,
      @NonNull RelativeLayout rlAudio, @NonNull ScrollView scrollBottom,
      @NonNull TextView tvAnalysisYourAnswer, @NonNull TextView tvAudio,
      @NonNull FontTextView tvCorrectContent, @NonNull FontTextView tvCorrectContentAll,
      @NonNull FontTextView tvCorrectScore, @NonNull FontTextView tvCorrectTotalScore,
      @NonNull TextView tvPlayVoice, @NonNull TextView tvStandardAnswer, @NonNull TextView tvStem) {
    this.rootView = rootView;
    this.correctTag = correctTag;
    this.flImgAnalysis = flImgAnalysis;
    this.flStem = flStem;
    this.flVideoAnalysis = flVideoAnalysis;
    this.ivAudioImg = ivAudioImg;
    this.ivImgAnalysis = ivImgAnalysis;
    this.ivPlayVoiceImage = ivPlayVoiceImage;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoStart = ivVideoStart;
    this.llAudioRoot = llAudioRoot;
    this.llCommentRoot = llCommentRoot;
    this.llCorrectRoot = llCorrectRoot;
    this.llImgRoot = llImgRoot;
    this.llPlayVoiceRoot = llPlayVoiceRoot;
    this.llVideoRoot = llVideoRoot;
    this.rlAudio = rlAudio;
    this.scrollBottom = scrollBottom;
    this.tvAnalysisYourAnswer = tvAnalysisYourAnswer;
    this.tvAudio = tvAudio;
    this.tvCorrectContent = tvCorrectContent;
    this.tvCorrectContentAll = tvCorrectContentAll;
    this.tvCorrectScore = tvCorrectScore;
    this.tvCorrectTotalScore = tvCorrectTotalScore;
    this.tvPlayVoice = tvPlayVoice;
    this.tvStandardAnswer = tvStandardAnswer;
    this.tvStem = tvStem;
  }

  /**
   * Returns exactly the view bind was given; after inflate it is the freshly inflated layout top,
   * attached to nothing unless attachToParent was true.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters, since
   * there is no container to build them; same as inflate(inflater, null, false).
   */
  @NonNull
  public static TkZxFragmentAiReportChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView lets the parent supply layout
   * parameters, while the binding still receives the layout's own root rather than the parent.
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static TkZxFragmentAiReportChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_zx_fragment_ai_report_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order through findViewById on rootView, which searches the root and
   * all its descendants. The first lookup that returns null breaks out of the labeled block with
   * id still holding that ID, so only that view is reported even if later ones are also absent. A
   * view that exists but has another class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static TkZxFragmentAiReportChildBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it names the view that was not found.
    int id;
    // Breaking out of this block is the only path to the exception below; when every lookup
    // succeeds the method returns from inside it.
    missingId: {
      id = R.id.correct_tag;
      View correctTag = rootView.findViewById(id);
      if (correctTag == null) {
        break missingId;
      }

      id = R.id.fl_img_analysis;
      FrameLayout flImgAnalysis = (FrameLayout) rootView.findViewById(id);
      if (flImgAnalysis == null) {
        break missingId;
      }

      id = R.id.fl_stem;
      FrameLayout flStem = (FrameLayout) rootView.findViewById(id);
      if (flStem == null) {
        break missingId;
      }

      id = R.id.fl_video_analysis;
      FrameLayout flVideoAnalysis = (FrameLayout) rootView.findViewById(id);
      if (flVideoAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_audio_img;
      ImageView ivAudioImg = (ImageView) rootView.findViewById(id);
      if (ivAudioImg == null) {
        break missingId;
      }

      id = R.id.iv_img_analysis;
      ImageView ivImgAnalysis = (ImageView) rootView.findViewById(id);
      if (ivImgAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_play_voice_image;
      ImageView ivPlayVoiceImage = (ImageView) rootView.findViewById(id);
      if (ivPlayVoiceImage == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = (ImageView) rootView.findViewById(id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = (ImageView) rootView.findViewById(id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.ll_audio_root;
      LinearLayout llAudioRoot = (LinearLayout) rootView.findViewById(id);
      if (llAudioRoot == null) {
        break missingId;
      }

      id = R.id.ll_comment_root;
      LinearLayout llCommentRoot = (LinearLayout) rootView.findViewById(id);
      if (llCommentRoot == null) {
        break missingId;
      }

      id = R.id.ll_correct_root;
      LinearLayout llCorrectRoot = (LinearLayout) rootView.findViewById(id);
      if (llCorrectRoot == null) {
        break missingId;
      }

      id = R.id.ll_img_root;
      LinearLayout llImgRoot = (LinearLayout) rootView.findViewById(id);
      if (llImgRoot == null) {
        break missingId;
      }

      id = R.id.ll_play_voice_root;
      LinearLayout llPlayVoiceRoot = (LinearLayout) rootView.findViewById(id);
      if (llPlayVoiceRoot == null) {
        break missingId;
      }

      id = R.id.ll_video_root;
      LinearLayout llVideoRoot = (LinearLayout) rootView.findViewById(id);
      if (llVideoRoot == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = (RelativeLayout) rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      // No lookup and no null check here, since this view is the root itself; a root that is not a
      // ScrollView fails this cast with ClassCastException.
      ScrollView scrollBottom = (ScrollView) rootView;

      id = R.id.tv_analysis_your_answer;
      TextView tvAnalysisYourAnswer = (TextView) rootView.findViewById(id);
      if (tvAnalysisYourAnswer == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = (TextView) rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_correct_content;
      FontTextView tvCorrectContent = (FontTextView) rootView.findViewById(id);
      if (tvCorrectContent == null) {
        break missingId;
      }

      id = R.id.tv_correct_content_all;
      FontTextView tvCorrectContentAll = (FontTextView) rootView.findViewById(id);
      if (tvCorrectContentAll == null) {
        break missingId;
      }

      id = R.id.tv_correct_score;
      FontTextView tvCorrectScore = (FontTextView) rootView.findViewById(id);
      if (tvCorrectScore == null) {
        break missingId;
      }

      id = R.id.tv_correct_total_score;
      FontTextView tvCorrectTotalScore = (FontTextView) rootView.findViewById(id);
      if (tvCorrectTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_play_voice;
      TextView tvPlayVoice = (TextView) rootView.findViewById(id);
      if (tvPlayVoice == null) {
        break missingId;
      }

      id = R.id.tv_standard_answer;
      TextView tvStandardAnswer = (TextView) rootView.findViewById(id);
      if (tvStandardAnswer == null) {
        break missingId;
      }

      id = R.id.tv_stem;
      TextView tvStem = (TextView) rootView.findViewById(id);
      if (tvStem == null) {
        break missingId;
      }

      // Reached only when all 25 ID lookups succeeded; rootView is passed twice, once as the root
      // and once as scrollBottom.
      return new TkZxFragmentAiReportChildBinding((ScrollView) rootView, correctTag,
          flImgAnalysis, flStem, flVideoAnalysis, ivAudioImg, ivImgAnalysis, ivPlayVoiceImage,
          ivVideoBg, ivVideoStart, llAudioRoot, llCommentRoot, llCorrectRoot, llImgRoot,
          llPlayVoiceRoot, llVideoRoot, rlAudio, scrollBottom, tvAnalysisYourAnswer, tvAudio,
          tvCorrectContent, tvCorrectContentAll, tvCorrectScore, tvCorrectTotalScore, tvPlayVoice,
          tvStandardAnswer, tvStem);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing tv_stem
    // appears in the message as ending in id/tv_stem rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
