/*
 * Gives typed, non-null access to each view with an id in the tk_fragment_ojective_question_2023
 * layout, so callers read fields instead of calling findViewById themselves. Both inflate methods
 * inflate that layout and then hand the root to bind. A caller that already holds an inflated root
 * can call bind directly. bind looks up 59 ids in a fixed order under that root and only builds
 * the object when every lookup succeeds; the first id that is not found makes it throw with that
 * id's resource name. The resulting object never changes: every field is final and is set once by
 * the private constructor.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.Split2023View;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

public final class TkFragmentOjectiveQuestion2023Binding implements ViewBinding {
  /**
   * The view the lookups were made under, exposed only through getRoot. It is typed
   * ConstraintLayout because bind casts the passed root to that type before constructing the
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed FrameLayout, so the element with id fl_player_view in the layout must be a FrameLayout
   * or a subclass of it; otherwise the assignment in bind fails with a ClassCastException rather
   * than taking the missing-id path.
   */
  @NonNull
  public final FrameLayout flPlayerView;

  @NonNull
  public final ConstraintLayout foqAnalysisRoot;

  @NonNull
  public final TextView foqAnalysisText;

  @NonNull
  public final ConstraintLayout foqAnalysisTextRoot;

  @NonNull
  public final FontTextView foqAnalysisTextTip;

  /**
   * A NestedScrollView; it is looked up like every other field, and bind does not check which
   * views sit inside it.
   */
  @NonNull
  public final NestedScrollView foqContentRoot;

  @NonNull
  public final TextView foqDialText;

  @NonNull
  public final ConstraintLayout foqDialTextRoot;

  @NonNull
  public final FontTextView foqDialTextTip;

  @NonNull
  public final ConstraintLayout foqDifficultyRoot;

  @NonNull
  public final AppCompatImageView foqEditNoteImg;

  @NonNull
  public final LinearLayout foqEditNoteLayout;

  @NonNull
  public final FontTextView foqEditNoteLayoutTip;

  @NonNull
  public final TextView foqEditNoteText;

  @NonNull
  public final TextView foqInformation;

  @NonNull
  public final FrameLayout foqInformationLayout;

  /**
   * foqLines1 to foqLines5 are typed as plain View, so any view class in the layout satisfies the
   * lookup, and only View methods are available on them without a cast.
   */
  @NonNull
  public final View foqLines1;

  @NonNull
  public final View foqLines2;

  @NonNull
  public final View foqLines3;

  @NonNull
  public final View foqLines4;

  @NonNull
  public final View foqLines5;

  @NonNull
  public final ConstraintLayout foqNoteRoot;

  @NonNull
  public final TextView foqNoteText;

  /**
   * Field name keeps the mixed case of the id foq_note_text_NSV, which becomes foqNoteTextNSV
   * here.
   */
  @NonNull
  public final NestedScrollView foqNoteTextNSV;

  @NonNull
  public final ConstraintLayout foqPointsRoot;

  /**
   * This class attaches no adapter to foqPointsRv; any adapter it shows must be set by the caller
   * after binding.
   */
  @NonNull
  public final RecyclerView foqPointsRv;

  @NonNull
  public final FontTextView foqPointsRvTip;

  @NonNull
  public final TextView foqQuestionAsk;

  @NonNull
  public final TextView foqQuestionContent;

  @NonNull
  public final ConstraintLayout foqQuestionLayout;

  /**
   * Like foqPointsRv, this RecyclerView gets no adapter from this class.
   */
  @NonNull
  public final RecyclerView foqQuestionOption;

  @NonNull
  public final TextView foqQuestionStuff;

  @NonNull
  public final FontTextView foqRightAnswer;

  @NonNull
  public final FontTextView foqRightAnswerText;

  /**
   * A library widget type; bind requires the element with id foq_splitView to be this class or a
   * subclass.
   */
  @NonNull
  public final Split2023View foqSplitView;

  @NonNull
  public final TextView foqStarDifficult;

  @NonNull
  public final LinearLayout foqStarLayout;

  @NonNull
  public final FontTextView foqStarLayoutText;

  @NonNull
  public final TextView foqStarMedium;

  @NonNull
  public final TextView foqStarSimple;

  @NonNull
  public final TextView foqTips1;

  /**
   * Name kept exactly as foqTips1Bootom, matching the id foq_tips_1_bootom, so renaming it here
   * alone would break the lookup naming link.
   */
  @NonNull
  public final View foqTips1Bootom;

  @NonNull
  public final FontTextView foqUserAnswer;

  @NonNull
  public final FontTextView foqUserAnswerText;

  /**
   * PlayerView, ControlGroupView and ControlLayerView come from the same com.jcodeing.kmedia.video
   * package; this class only finds and holds them and wires nothing between them.
   */
  @NonNull
  public final PlayerView foqVideoPlayer;

  @NonNull
  public final FontTextView foqVideoPlayerTip;

  @NonNull
  public final LinearLayout foqVideoRoot;

  @NonNull
  public final View foqView1;

  @NonNull
  public final View foqView2;

  @NonNull
  public final View foqView3;

  @NonNull
  public final View foqView4;

  @NonNull
  public final View foqView5;

  @NonNull
  public final View foqView6;

  @NonNull
  public final AppCompatImageView foqVoiceImg;

  @NonNull
  public final LinearLayout foqVoiceLayout;

  @NonNull
  public final TextView foqVoiceText;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

  /**
   * Last of the 59 lookups bind performs; a plain ImageView type, so any ImageView subclass in the
   * layout fits.
   */
  @NonNull
  public final ImageView kShutter;

  /**
   * Only bind calls this constructor, and it passes views in exactly this parameter order. Many
   * parameters share a type (six View parameters for foqView1 to foqView6, five for foqLines1 to
   * foqLines5, many TextView and FontTextView), so swapping two of them here or in the call would
   * still compile but would silently store the wrong view in a field.
   */
  private TkFragmentOjectiveQuestion2023Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPlayerView, @NonNull ConstraintLayout foqAnalysisRoot,
      @NonNull TextView foqAnalysisText, @NonNull ConstraintLayout foqAnalysisTextRoot,
      @NonNull FontTextView foqAnalysisTextTip, @NonNull NestedScrollView foqContentRoot,
      @NonNull TextView foqDialText, @NonNull ConstraintLayout foqDialTextRoot,
      @NonNull FontTextView foqDialTextTip, @NonNull ConstraintLayout foqDifficultyRoot,
      @NonNull AppCompatImageView foqEditNoteImg, @NonNull LinearLayout foqEditNoteLayout,
      @NonNull FontTextView foqEditNoteLayoutTip, @NonNull TextView foqEditNoteText,
      @NonNull TextView foqInformation, @NonNull FrameLayout foqInformationLayout,
      @NonNull View foqLines1, @NonNull View foqLines2, @NonNull View foqLines3,
      @NonNull View foqLines4, @NonNull View foqLines5, @NonNull ConstraintLayout foqNoteRoot,
      @NonNull TextView foqNoteText, @NonNull NestedScrollView foqNoteTextNSV,
      @NonNull ConstraintLayout foqPointsRoot, @NonNull RecyclerView foqPointsRv,
      @NonNull FontTextView foqPointsRvTip, @NonNull TextView foqQuestionAsk,
      @NonNull TextView foqQuestionContent, @NonNull ConstraintLayout foqQuestionLayout,
      @NonNull RecyclerView foqQuestionOption, @NonNull TextView foqQuestionStuff,
      @NonNull FontTextView foqRightAnswer, @NonNull FontTextView foqRightAnswerText,
      @NonNull Split2023View foqSplitView, @NonNull TextView foqStarDifficult,
      @NonNull LinearLayout foqStarLayout, @NonNull FontTextView foqStarLayoutText,
      @NonNull TextView foqStarMedium, @NonNull TextView foqStarSimple, @NonNull TextView foqTips1,
      @NonNull View foqTips1Bootom, @NonNull FontTextView foqUserAnswer,
      @NonNull FontTextView foqUserAnswerText, @NonNull PlayerView foqVideoPlayer,
      @NonNull FontTextView foqVideoPlayerTip, @NonNull LinearLayout foqVideoRoot,
      @NonNull View foqView1, @NonNull View foqView2, @NonNull View foqView3, @NonNull View foqView4,
      @NonNull View foqView5, @NonNull View foqView6, @NonNull AppCompatImageView foqVoiceImg,
      @NonNull LinearLayout foqVoiceLayout, @NonNull TextView foqVoiceText,
      @NonNull ControlGroupView kCtrlGroup, @NonNull ControlLayerView kCtrlLayerPort,
      @NonNull ImageView kShutter) {
    // Stores each argument into the field of the same name; the constructor does no null checks of
    // its own because bind has already rejected every null lookup.
    this.rootView = rootView;
    this.flPlayerView = flPlayerView;
    this.foqAnalysisRoot = foqAnalysisRoot;
    this.foqAnalysisText = foqAnalysisText;
    this.foqAnalysisTextRoot = foqAnalysisTextRoot;
    this.foqAnalysisTextTip = foqAnalysisTextTip;
    this.foqContentRoot = foqContentRoot;
    this.foqDialText = foqDialText;
    this.foqDialTextRoot = foqDialTextRoot;
    this.foqDialTextTip = foqDialTextTip;
    this.foqDifficultyRoot = foqDifficultyRoot;
    this.foqEditNoteImg = foqEditNoteImg;
    this.foqEditNoteLayout = foqEditNoteLayout;
    this.foqEditNoteLayoutTip = foqEditNoteLayoutTip;
    this.foqEditNoteText = foqEditNoteText;
    this.foqInformation = foqInformation;
    this.foqInformationLayout = foqInformationLayout;
    this.foqLines1 = foqLines1;
    this.foqLines2 = foqLines2;
    this.foqLines3 = foqLines3;
    this.foqLines4 = foqLines4;
    this.foqLines5 = foqLines5;
    this.foqNoteRoot = foqNoteRoot;
    this.foqNoteText = foqNoteText;
    this.foqNoteTextNSV = foqNoteTextNSV;
    this.foqPointsRoot = foqPointsRoot;
    this.foqPointsRv = foqPointsRv;
    this.foqPointsRvTip = foqPointsRvTip;
    this.foqQuestionAsk = foqQuestionAsk;
    this.foqQuestionContent = foqQuestionContent;
    this.foqQuestionLayout = foqQuestionLayout;
    this.foqQuestionOption = foqQuestionOption;
    this.foqQuestionStuff = foqQuestionStuff;
    this.foqRightAnswer = foqRightAnswer;
    this.foqRightAnswerText = foqRightAnswerText;
    this.foqSplitView = foqSplitView;
    this.foqStarDifficult = foqStarDifficult;
    this.foqStarLayout = foqStarLayout;
    this.foqStarLayoutText = foqStarLayoutText;
    this.foqStarMedium = foqStarMedium;
    this.foqStarSimple = foqStarSimple;
    this.foqTips1 = foqTips1;
    this.foqTips1Bootom = foqTips1Bootom;
    this.foqUserAnswer = foqUserAnswer;
    this.foqUserAnswerText = foqUserAnswerText;
    this.foqVideoPlayer = foqVideoPlayer;
    this.foqVideoPlayerTip = foqVideoPlayerTip;
    this.foqVideoRoot = foqVideoRoot;
    this.foqView1 = foqView1;
    this.foqView2 = foqView2;
    this.foqView3 = foqView3;
    this.foqView4 = foqView4;
    this.foqView5 = foqView5;
    this.foqView6 = foqView6;
    this.foqVoiceImg = foqVoiceImg;
    this.foqVoiceLayout = foqVoiceLayout;
    this.foqVoiceText = foqVoiceText;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kShutter = kShutter;
  }

  /**
   * Satisfies ViewBinding by returning the root view, which is what a Fragment or Activity should
   * place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance every call; nothing here rebuilds or replaces it.
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. With a null parent the inflater has no container to
   * build LayoutParams from, so the root element's layout_width and layout_height are not applied
   * until the view is added somewhere; the three-argument form avoids that when the container is
   * known.
   */
  @NonNull
  public static TkFragmentOjectiveQuestion2023Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentOjectiveQuestion2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true: passing true would make inflate
    // return the parent instead of the layout's own root, and bind needs that root. The parent is
    // still passed so the root gets LayoutParams matching that container.
    View root = inflater.inflate(R.layout.tk_fragment_ojective_question_2023, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one inflated elsewhere such as the view
   * a Fragment receives. findViewById searches rootView and all its descendants, and it also
   * matches rootView itself when the id matches. Each lookup's result is assigned to a typed
   * local, so a view of the wrong class throws ClassCastException at that line, while an absent id
   * leads to the NullPointerException at the end.
   */
  @NonNull
  public static TkFragmentOjectiveQuestion2023Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Labelled block: every break jumps past the block to the throw, so the return inside it is
    // the only normal exit, and it is reached only when all 59 lookups have found a view.
    missingId: {
      // Lookup pattern repeated for each view: set id first, then search, then bail out on null.
      // Setting id before the search is what lets the code after the block name the failing view.
      id = R.id.fl_player_view;
      FrameLayout flPlayerView = rootView.findViewById(id);
      if (flPlayerView == null) {
        break missingId;
      }

      id = R.id.foq_analysis_root;
      ConstraintLayout foqAnalysisRoot = rootView.findViewById(id);
      if (foqAnalysisRoot == null) {
        break missingId;
      }

      id = R.id.foq_analysis_text;
      TextView foqAnalysisText = rootView.findViewById(id);
      if (foqAnalysisText == null) {
        break missingId;
      }

      id = R.id.foq_analysis_text_root;
      ConstraintLayout foqAnalysisTextRoot = rootView.findViewById(id);
      if (foqAnalysisTextRoot == null) {
        break missingId;
      }

      id = R.id.foq_analysis_text_tip;
      FontTextView foqAnalysisTextTip = rootView.findViewById(id);
      if (foqAnalysisTextTip == null) {
        break missingId;
      }

      id = R.id.foq_content_root;
      NestedScrollView foqContentRoot = rootView.findViewById(id);
      if (foqContentRoot == null) {
        break missingId;
      }

      id = R.id.foq_dial_text;
      TextView foqDialText = rootView.findViewById(id);
      if (foqDialText == null) {
        break missingId;
      }

      id = R.id.foq_dial_text_root;
      ConstraintLayout foqDialTextRoot = rootView.findViewById(id);
      if (foqDialTextRoot == null) {
        break missingId;
      }

      id = R.id.foq_dial_text_tip;
      FontTextView foqDialTextTip = rootView.findViewById(id);
      if (foqDialTextTip == null) {
        break missingId;
      }

      id = R.id.foq_difficulty_root;
      ConstraintLayout foqDifficultyRoot = rootView.findViewById(id);
      if (foqDifficultyRoot == null) {
        break missingId;
      }

      id = R.id.foq_edit_note_img;
      AppCompatImageView foqEditNoteImg = rootView.findViewById(id);
      if (foqEditNoteImg == null) {
        break missingId;
      }

      id = R.id.foq_edit_note_layout;
      LinearLayout foqEditNoteLayout = rootView.findViewById(id);
      if (foqEditNoteLayout == null) {
        break missingId;
      }

      id = R.id.foq_edit_note_layout_tip;
      FontTextView foqEditNoteLayoutTip = rootView.findViewById(id);
      if (foqEditNoteLayoutTip == null) {
        break missingId;
      }

      id = R.id.foq_edit_note_text;
      TextView foqEditNoteText = rootView.findViewById(id);
      if (foqEditNoteText == null) {
        break missingId;
      }

      id = R.id.foq_information;
      TextView foqInformation = rootView.findViewById(id);
      if (foqInformation == null) {
        break missingId;
      }

      id = R.id.foq_information_layout;
      FrameLayout foqInformationLayout = rootView.findViewById(id);
      if (foqInformationLayout == null) {
        break missingId;
      }

      // These lookups accept any View subclass, so they fail only when the id itself is absent,
      // never on type.
      id = R.id.foq_lines_1;
      View foqLines1 = rootView.findViewById(id);
      if (foqLines1 == null) {
        break missingId;
      }

      id = R.id.foq_lines_2;
      View foqLines2 = rootView.findViewById(id);
      if (foqLines2 == null) {
        break missingId;
      }

      id = R.id.foq_lines_3;
      View foqLines3 = rootView.findViewById(id);
      if (foqLines3 == null) {
        break missingId;
      }

      id = R.id.foq_lines_4;
      View foqLines4 = rootView.findViewById(id);
      if (foqLines4 == null) {
        break missingId;
      }

      id = R.id.foq_lines_5;
      View foqLines5 = rootView.findViewById(id);
      if (foqLines5 == null) {
        break missingId;
      }

      id = R.id.foq_note_root;
      ConstraintLayout foqNoteRoot = rootView.findViewById(id);
      if (foqNoteRoot == null) {
        break missingId;
      }

      id = R.id.foq_note_text;
      TextView foqNoteText = rootView.findViewById(id);
      if (foqNoteText == null) {
        break missingId;
      }

      // The resource id keeps its upper-case NSV suffix; the R.id field name must match it
      // exactly.
      id = R.id.foq_note_text_NSV;
      NestedScrollView foqNoteTextNSV = rootView.findViewById(id);
      if (foqNoteTextNSV == null) {
        break missingId;
      }

      id = R.id.foq_points_root;
      ConstraintLayout foqPointsRoot = rootView.findViewById(id);
      if (foqPointsRoot == null) {
        break missingId;
      }

      id = R.id.foq_points_rv;
      RecyclerView foqPointsRv = rootView.findViewById(id);
      if (foqPointsRv == null) {
        break missingId;
      }

      id = R.id.foq_points_rv_tip;
      FontTextView foqPointsRvTip = rootView.findViewById(id);
      if (foqPointsRvTip == null) {
        break missingId;
      }

      id = R.id.foq_question_ask;
      TextView foqQuestionAsk = rootView.findViewById(id);
      if (foqQuestionAsk == null) {
        break missingId;
      }

      id = R.id.foq_question_content;
      TextView foqQuestionContent = rootView.findViewById(id);
      if (foqQuestionContent == null) {
        break missingId;
      }

      id = R.id.foq_question_layout;
      ConstraintLayout foqQuestionLayout = rootView.findViewById(id);
      if (foqQuestionLayout == null) {
        break missingId;
      }

      id = R.id.foq_question_option;
      RecyclerView foqQuestionOption = rootView.findViewById(id);
      if (foqQuestionOption == null) {
        break missingId;
      }

      id = R.id.foq_question_stuff;
      TextView foqQuestionStuff = rootView.findViewById(id);
      if (foqQuestionStuff == null) {
        break missingId;
      }

      id = R.id.foq_right_answer;
      FontTextView foqRightAnswer = rootView.findViewById(id);
      if (foqRightAnswer == null) {
        break missingId;
      }

      id = R.id.foq_right_answer_text;
      FontTextView foqRightAnswerText = rootView.findViewById(id);
      if (foqRightAnswerText == null) {
        break missingId;
      }

      // If the layout element with this id is not a Split2023View, the cast at this assignment
      // throws ClassCastException rather than breaking out of the block.
      id = R.id.foq_splitView;
      Split2023View foqSplitView = rootView.findViewById(id);
      if (foqSplitView == null) {
        break missingId;
      }

      id = R.id.foq_star_difficult;
      TextView foqStarDifficult = rootView.findViewById(id);
      if (foqStarDifficult == null) {
        break missingId;
      }

      id = R.id.foq_star_layout;
      LinearLayout foqStarLayout = rootView.findViewById(id);
      if (foqStarLayout == null) {
        break missingId;
      }

      id = R.id.foq_star_layout_text;
      FontTextView foqStarLayoutText = rootView.findViewById(id);
      if (foqStarLayoutText == null) {
        break missingId;
      }

      id = R.id.foq_star_medium;
      TextView foqStarMedium = rootView.findViewById(id);
      if (foqStarMedium == null) {
        break missingId;
      }

      id = R.id.foq_star_simple;
      TextView foqStarSimple = rootView.findViewById(id);
      if (foqStarSimple == null) {
        break missingId;
      }

      id = R.id.foq_tips_1;
      TextView foqTips1 = rootView.findViewById(id);
      if (foqTips1 == null) {
        break missingId;
      }

      id = R.id.foq_tips_1_bootom;
      View foqTips1Bootom = rootView.findViewById(id);
      if (foqTips1Bootom == null) {
        break missingId;
      }

      id = R.id.foq_user_answer;
      FontTextView foqUserAnswer = rootView.findViewById(id);
      if (foqUserAnswer == null) {
        break missingId;
      }

      id = R.id.foq_user_answer_text;
      FontTextView foqUserAnswerText = rootView.findViewById(id);
      if (foqUserAnswerText == null) {
        break missingId;
      }

      // PlayerView must be found like the rest; bind does not prepare or start any media on it.
      id = R.id.foq_video_player;
      PlayerView foqVideoPlayer = rootView.findViewById(id);
      if (foqVideoPlayer == null) {
        break missingId;
      }

      id = R.id.foq_video_player_tip;
      FontTextView foqVideoPlayerTip = rootView.findViewById(id);
      if (foqVideoPlayerTip == null) {
        break missingId;
      }

      id = R.id.foq_video_root;
      LinearLayout foqVideoRoot = rootView.findViewById(id);
      if (foqVideoRoot == null) {
        break missingId;
      }

      id = R.id.foq_view_1;
      View foqView1 = rootView.findViewById(id);
      if (foqView1 == null) {
        break missingId;
      }

      id = R.id.foq_view_2;
      View foqView2 = rootView.findViewById(id);
      if (foqView2 == null) {
        break missingId;
      }

      id = R.id.foq_view_3;
      View foqView3 = rootView.findViewById(id);
      if (foqView3 == null) {
        break missingId;
      }

      id = R.id.foq_view_4;
      View foqView4 = rootView.findViewById(id);
      if (foqView4 == null) {
        break missingId;
      }

      id = R.id.foq_view_5;
      View foqView5 = rootView.findViewById(id);
      if (foqView5 == null) {
        break missingId;
      }

      id = R.id.foq_view_6;
      View foqView6 = rootView.findViewById(id);
      if (foqView6 == null) {
        break missingId;
      }

      id = R.id.foq_voice_img;
      AppCompatImageView foqVoiceImg = rootView.findViewById(id);
      if (foqVoiceImg == null) {
        break missingId;
      }

      id = R.id.foq_voice_layout;
      LinearLayout foqVoiceLayout = rootView.findViewById(id);
      if (foqVoiceLayout == null) {
        break missingId;
      }

      id = R.id.foq_voice_text;
      TextView foqVoiceText = rootView.findViewById(id);
      if (foqVoiceText == null) {
        break missingId;
      }

      // The three remaining lookups use ids that start with k_ rather than foq_, but follow the
      // same null check and bail-out path.
      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = rootView.findViewById(id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      ControlLayerView kCtrlLayerPort = rootView.findViewById(id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.k_shutter;
      ImageView kShutter = rootView.findViewById(id);
      if (kShutter == null) {
        break missingId;
      }

      // Casts the passed root to ConstraintLayout. If the layout's root is some other type, this
      // throws ClassCastException even after all 59 lookups have succeeded, so bind needs both
      // every id present and a ConstraintLayout root.
      return new TkFragmentOjectiveQuestion2023Binding((ConstraintLayout) rootView, flPlayerView,
          foqAnalysisRoot, foqAnalysisText, foqAnalysisTextRoot, foqAnalysisTextTip, foqContentRoot,
          foqDialText, foqDialTextRoot, foqDialTextTip, foqDifficultyRoot, foqEditNoteImg,
          foqEditNoteLayout, foqEditNoteLayoutTip, foqEditNoteText, foqInformation,
          foqInformationLayout, foqLines1, foqLines2, foqLines3, foqLines4, foqLines5, foqNoteRoot,
          foqNoteText, foqNoteTextNSV, foqPointsRoot, foqPointsRv, foqPointsRvTip, foqQuestionAsk,
          foqQuestionContent, foqQuestionLayout, foqQuestionOption, foqQuestionStuff,
          foqRightAnswer, foqRightAnswerText, foqSplitView, foqStarDifficult, foqStarLayout,
          foqStarLayoutText, foqStarMedium, foqStarSimple, foqTips1, foqTips1Bootom, foqUserAnswer,
          foqUserAnswerText, foqVideoPlayer, foqVideoPlayerTip, foqVideoRoot, foqView1, foqView2,
          foqView3, foqView4, foqView5, foqView6, foqVoiceImg, foqVoiceLayout, foqVoiceText,
          kCtrlGroup, kCtrlLayerPort, kShutter);
    }
    // Reached only through a break, so id still holds the first id that returned null.
    // getResourceName turns the int into the form package:type/entry; for example, if
    // foq_voice_text were missing, the message would end with the app's package followed by
    // :id/foq_voice_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop at the first null, only one missing id is reported per call; a second
    // missing id further down the order shows up only after the first is present in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
