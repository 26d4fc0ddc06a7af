/*
 * Holds typed references to the views of the layout tk_fragment_subjective_question_2023 so
 * callers can reach them without repeated lookups. Either inflate method builds the layout and
 * hands its root to bind. bind finds each child view by id in a fixed order, and the first missing
 * one stops it with a NullPointerException naming that id. When every lookup succeeds, bind passes
 * the root and all found views to the private constructor, which stores them in final fields that
 * never change afterwards. getRoot then returns the root FrameLayout for the caller to show or
 * attach.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.view.QuestionStateView;
import com.pelrolio.library.widgets.SplitView;
import com.pelrolio.library.widgets.XViewPager;

/**
 * Implements ViewBinding so code that expects that interface can take this class, and getRoot
 * narrows the return type to FrameLayout.
 */
public final class TkFragmentSubjectiveQuestion2023Binding implements ViewBinding {
  /**
   * Stays private and is read through getRoot; bind casts the view it was given to FrameLayout
   * before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view found under the root by the matching id, and is set once in
   * the constructor. Callers read these fields directly instead of calling findViewById again.
   */
  @NonNull
  public final FrameLayout flCorrectRoot;

  @NonNull
  public final FrameLayout flScoreAll;

  @NonNull
  public final FrameLayout flScoreRoot;

  @NonNull
  public final FrameLayout flScoreThis;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivCorrectAdd;

  @NonNull
  public final ImageView ivCorrectDelete;

  @NonNull
  public final ImageView ivPull;

  /**
   * Declared as plain View, so whatever view class the layout uses for this id is accepted without
   * a narrowing cast.
   */
  @NonNull
  public final View lineScoreAll;

  @NonNull
  public final View lineSubmit;

  @NonNull
  public final View lineUseTime;

  @NonNull
  public final LinearLayout llAnalysisRoot;

  @NonNull
  public final LinearLayout llDataRoot;

  @NonNull
  public final LinearLayout llScoreSecondRoot;

  @NonNull
  public final LinearLayout llStemRoot;

  @NonNull
  public final LinearLayout llSubRoot;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * A custom view type, so the layout must declare this id with a QuestionStateView or a subclass
   * of it, or the assignment in bind fails.
   */
  @NonNull
  public final QuestionStateView qsView;

  @NonNull
  public final LinearLayout questionFeedParent;

  @NonNull
  public final RelativeLayout rlAnalysisImage;

  @NonNull
  public final RelativeLayout rlAnalysisMeans;

  @NonNull
  public final RelativeLayout rlAnalysisVideo;

  @NonNull
  public final RelativeLayout rlCorrect;

  @NonNull
  public final RelativeLayout rlCorrectResult;

  @NonNull
  public final RelativeLayout rlSbpTitle;

  @NonNull
  public final ScrollView scrollTop;

  /**
   * The field keeps the spelling of its id, spiltView, which uses camel case unlike the snake-case
   * ids used for the other views.
   */
  @NonNull
  public final SplitView spiltView;

  @NonNull
  public final RelativeLayout subParent;

  @NonNull
  public final RelativeLayout subjectiveQuestionParent;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvAnalysisImage;

  @NonNull
  public final TextView tvAnalysisMeans;

  @NonNull
  public final TextView tvAnalysisVideo;

  @NonNull
  public final FontTextView tvCorrectNum;

  @NonNull
  public final FontTextView tvCorrectNumResult;

  @NonNull
  public final FontTextView tvCorrectTip;

  @NonNull
  public final FontTextView tvCorrectTipResult;

  @NonNull
  public final TextView tvDefen;

  @NonNull
  public final TextView tvDefenResult;

  @NonNull
  public final FontTextView tvScore;

  @NonNull
  public final FontTextView tvScoreAll;

  @NonNull
  public final TextView tvScoreAllTip;

  @NonNull
  public final FontTextView tvScoreAllUser;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final FontTextView tvScoreUser;

  @NonNull
  public final TextView tvStemContent;

  @NonNull
  public final TextView tvStemTip;

  @NonNull
  public final FontTextView tvSubmit;

  @NonNull
  public final FontTextView tvUseTime;

  @NonNull
  public final TextView tvUseTimeTip;

  @NonNull
  public final XViewPager viewpager;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so the order here
   * must match the call in bind exactly; swapping two of the same type would still compile and
   * would wire the wrong view to a field.
   */
  private TkFragmentSubjectiveQuestion2023Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCorrectRoot, @NonNull FrameLayout flScoreAll,
      @NonNull FrameLayout flScoreRoot, @NonNull FrameLayout flScoreThis,
      @NonNull FrameLayout flSubmit, @NonNull ImageView ivCorrectAdd,
      @NonNull ImageView ivCorrectDelete, @NonNull ImageView ivPull, @NonNull View lineScoreAll,
      @NonNull View lineSubmit, @NonNull View lineUseTime, @NonNull LinearLayout llAnalysisRoot,
      @NonNull LinearLayout llDataRoot, @NonNull LinearLayout llScoreSecondRoot,
      @NonNull LinearLayout llStemRoot, @NonNull LinearLayout llSubRoot,
      @NonNull LinearLayout llSubmit, @NonNull QuestionStateView qsView,
      @NonNull LinearLayout questionFeedParent, @NonNull RelativeLayout rlAnalysisImage,
      @NonNull RelativeLayout rlAnalysisMeans, @NonNull RelativeLayout rlAnalysisVideo,
      @NonNull RelativeLayout rlCorrect, @NonNull RelativeLayout rlCorrectResult,
      @NonNull RelativeLayout rlSbpTitle, @NonNull ScrollView scrollTop,
      @NonNull SplitView spiltView, @NonNull RelativeLayout subParent,
      @NonNull RelativeLayout subjectiveQuestionParent, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvAnalysisImage, @NonNull TextView tvAnalysisMeans,
      @NonNull TextView tvAnalysisVideo, @NonNull FontTextView tvCorrectNum,
      @NonNull FontTextView tvCorrectNumResult, @NonNull FontTextView tvCorrectTip,
      @NonNull FontTextView tvCorrectTipResult, @NonNull TextView tvDefen,
      @NonNull TextView tvDefenResult, @NonNull FontTextView tvScore,
      @NonNull FontTextView tvScoreAll, @NonNull TextView tvScoreAllTip,
      @NonNull FontTextView tvScoreAllUser, @NonNull TextView tvScoreTip,
      @NonNull FontTextView tvScoreUser, @NonNull TextView tvStemContent,
      @NonNull TextView tvStemTip, @NonNull FontTextView tvSubmit, @NonNull FontTextView tvUseTime,
      @NonNull TextView tvUseTimeTip, @NonNull XViewPager viewpager) {
    // Each assignment copies a parameter into the field of the same name, with no checks, because
    // bind has already rejected nulls.
    this.rootView = rootView;
    this.flCorrectRoot = flCorrectRoot;
    this.flScoreAll = flScoreAll;
    this.flScoreRoot = flScoreRoot;
    this.flScoreThis = flScoreThis;
    this.flSubmit = flSubmit;
    this.ivCorrectAdd = ivCorrectAdd;
    this.ivCorrectDelete = ivCorrectDelete;
    this.ivPull = ivPull;
    this.lineScoreAll = lineScoreAll;
    this.lineSubmit = lineSubmit;
    this.lineUseTime = lineUseTime;
    this.llAnalysisRoot = llAnalysisRoot;
    this.llDataRoot = llDataRoot;
    this.llScoreSecondRoot = llScoreSecondRoot;
    this.llStemRoot = llStemRoot;
    this.llSubRoot = llSubRoot;
    this.llSubmit = llSubmit;
    this.qsView = qsView;
    this.questionFeedParent = questionFeedParent;
    this.rlAnalysisImage = rlAnalysisImage;
    this.rlAnalysisMeans = rlAnalysisMeans;
    this.rlAnalysisVideo = rlAnalysisVideo;
    this.rlCorrect = rlCorrect;
    this.rlCorrectResult = rlCorrectResult;
    this.rlSbpTitle = rlSbpTitle;
    this.scrollTop = scrollTop;
    this.spiltView = spiltView;
    this.subParent = subParent;
    this.subjectiveQuestionParent = subjectiveQuestionParent;
    this.tabLayout = tabLayout;
    this.tvAnalysisImage = tvAnalysisImage;
    this.tvAnalysisMeans = tvAnalysisMeans;
    this.tvAnalysisVideo = tvAnalysisVideo;
    this.tvCorrectNum = tvCorrectNum;
    this.tvCorrectNumResult = tvCorrectNumResult;
    this.tvCorrectTip = tvCorrectTip;
    this.tvCorrectTipResult = tvCorrectTipResult;
    this.tvDefen = tvDefen;
    this.tvDefenResult = tvDefenResult;
    this.tvScore = tvScore;
    this.tvScoreAll = tvScoreAll;
    this.tvScoreAllTip = tvScoreAllTip;
    this.tvScoreAllUser = tvScoreAllUser;
    this.tvScoreTip = tvScoreTip;
    this.tvScoreUser = tvScoreUser;
    this.tvStemContent = tvStemContent;
    this.tvStemTip = tvStemTip;
    this.tvSubmit = tvSubmit;
    this.tvUseTime = tvUseTime;
    this.tvUseTimeTip = tvUseTimeTip;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, not a new view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout's root is not attached to anything. Because the
   * inflater has no parent to check them against, the layout_ attributes on the root tag have no
   * effect here.
   */
  @NonNull
  public static TkFragmentSubjectiveQuestion2023Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the view.
   */
  @NonNull
  public static TkFragmentSubjectiveQuestion2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching even when the caller asked for it. Giving the parent still
    // lets the inflater build matching layout params. With attach set to true, the inflater would
    // return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.tk_fragment_subjective_question_2023, parent, false);
    // Attaches by hand only after inflating, so the view added is the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, because findViewById searches
    // the root's own subtree.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout and must contain every id below somewhere in its
   * subtree, the root itself included. Lookups run in a fixed order and stop at the first miss, so
   * when several views are missing only the first one in this order is reported.
   */
  @NonNull
  public static TkFragmentSubjectiveQuestion2023Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Every failed null check breaks out of this labeled block, skipping the return and landing on
    // the error code after it. The last id written to the variable is therefore the one that
    // failed.
    missingId: {
      id = R.id.fl_correct_root;
      // findViewById is generic, so the cast to the declared type happens at this assignment. A
      // view of an unrelated class under this id throws ClassCastException here, instead of going
      // down the missing-view path.
      FrameLayout flCorrectRoot = rootView.findViewById(id);
      if (flCorrectRoot == null) {
        break missingId;
      }

      id = R.id.fl_score_all;
      FrameLayout flScoreAll = rootView.findViewById(id);
      if (flScoreAll == null) {
        break missingId;
      }

      id = R.id.fl_score_root;
      FrameLayout flScoreRoot = rootView.findViewById(id);
      if (flScoreRoot == null) {
        break missingId;
      }

      id = R.id.fl_score_this;
      FrameLayout flScoreThis = rootView.findViewById(id);
      if (flScoreThis == null) {
        break missingId;
      }

      id = R.id.fl_submit;
      FrameLayout flSubmit = rootView.findViewById(id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.iv_correct_add;
      ImageView ivCorrectAdd = rootView.findViewById(id);
      if (ivCorrectAdd == null) {
        break missingId;
      }

      id = R.id.iv_correct_delete;
      ImageView ivCorrectDelete = rootView.findViewById(id);
      if (ivCorrectDelete == null) {
        break missingId;
      }

      id = R.id.iv_pull;
      ImageView ivPull = rootView.findViewById(id);
      if (ivPull == null) {
        break missingId;
      }

      id = R.id.line_score_all;
      // No cast can fail here, since the local is declared as plain View.
      View lineScoreAll = rootView.findViewById(id);
      if (lineScoreAll == null) {
        break missingId;
      }

      id = R.id.line_submit;
      View lineSubmit = rootView.findViewById(id);
      if (lineSubmit == null) {
        break missingId;
      }

      id = R.id.line_use_time;
      View lineUseTime = rootView.findViewById(id);
      if (lineUseTime == null) {
        break missingId;
      }

      id = R.id.ll_analysis_root;
      LinearLayout llAnalysisRoot = rootView.findViewById(id);
      if (llAnalysisRoot == null) {
        break missingId;
      }

      id = R.id.ll_data_root;
      LinearLayout llDataRoot = rootView.findViewById(id);
      if (llDataRoot == null) {
        break missingId;
      }

      id = R.id.ll_score_second_root;
      LinearLayout llScoreSecondRoot = rootView.findViewById(id);
      if (llScoreSecondRoot == null) {
        break missingId;
      }

      id = R.id.ll_stem_root;
      LinearLayout llStemRoot = rootView.findViewById(id);
      if (llStemRoot == null) {
        break missingId;
      }

      id = R.id.ll_sub_root;
      LinearLayout llSubRoot = rootView.findViewById(id);
      if (llSubRoot == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.qs_view;
      // If the layout declares qs_view with another class, this assignment throws
      // ClassCastException, not the NullPointerException used for missing views.
      QuestionStateView qsView = rootView.findViewById(id);
      if (qsView == null) {
        break missingId;
      }

      id = R.id.question_feed_parent;
      LinearLayout questionFeedParent = rootView.findViewById(id);
      if (questionFeedParent == null) {
        break missingId;
      }

      id = R.id.rl_analysis_image;
      RelativeLayout rlAnalysisImage = rootView.findViewById(id);
      if (rlAnalysisImage == null) {
        break missingId;
      }

      id = R.id.rl_analysis_means;
      RelativeLayout rlAnalysisMeans = rootView.findViewById(id);
      if (rlAnalysisMeans == null) {
        break missingId;
      }

      id = R.id.rl_analysis_video;
      RelativeLayout rlAnalysisVideo = rootView.findViewById(id);
      if (rlAnalysisVideo == null) {
        break missingId;
      }

      id = R.id.rl_correct;
      RelativeLayout rlCorrect = rootView.findViewById(id);
      if (rlCorrect == null) {
        break missingId;
      }

      id = R.id.rl_correct_result;
      RelativeLayout rlCorrectResult = rootView.findViewById(id);
      if (rlCorrectResult == null) {
        break missingId;
      }

      id = R.id.rl_sbp_title;
      RelativeLayout rlSbpTitle = rootView.findViewById(id);
      if (rlSbpTitle == null) {
        break missingId;
      }

      id = R.id.scroll_top;
      ScrollView scrollTop = rootView.findViewById(id);
      if (scrollTop == null) {
        break missingId;
      }

      // The only id written in camel case here; it must match the layout exactly, or this lookup
      // returns null and bind reports it missing.
      id = R.id.spiltView;
      SplitView spiltView = rootView.findViewById(id);
      if (spiltView == null) {
        break missingId;
      }

      id = R.id.sub_parent;
      RelativeLayout subParent = rootView.findViewById(id);
      if (subParent == null) {
        break missingId;
      }

      id = R.id.subjective_question_parent;
      RelativeLayout subjectiveQuestionParent = rootView.findViewById(id);
      if (subjectiveQuestionParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_analysis_image;
      TextView tvAnalysisImage = rootView.findViewById(id);
      if (tvAnalysisImage == null) {
        break missingId;
      }

      id = R.id.tv_analysis_means;
      TextView tvAnalysisMeans = rootView.findViewById(id);
      if (tvAnalysisMeans == null) {
        break missingId;
      }

      id = R.id.tv_analysis_video;
      TextView tvAnalysisVideo = rootView.findViewById(id);
      if (tvAnalysisVideo == null) {
        break missingId;
      }

      id = R.id.tv_correct_num;
      FontTextView tvCorrectNum = rootView.findViewById(id);
      if (tvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_correct_num_result;
      FontTextView tvCorrectNumResult = rootView.findViewById(id);
      if (tvCorrectNumResult == null) {
        break missingId;
      }

      id = R.id.tv_correct_tip;
      FontTextView tvCorrectTip = rootView.findViewById(id);
      if (tvCorrectTip == null) {
        break missingId;
      }

      id = R.id.tv_correct_tip_result;
      FontTextView tvCorrectTipResult = rootView.findViewById(id);
      if (tvCorrectTipResult == null) {
        break missingId;
      }

      // Checked in the same way as every other lookup; the field name repeats the id as it stands.
      id = R.id.tv_defen;
      TextView tvDefen = rootView.findViewById(id);
      if (tvDefen == null) {
        break missingId;
      }

      id = R.id.tv_defen_result;
      TextView tvDefenResult = rootView.findViewById(id);
      if (tvDefenResult == null) {
        break missingId;
      }

      id = R.id.tv_score;
      FontTextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_all;
      FontTextView tvScoreAll = rootView.findViewById(id);
      if (tvScoreAll == null) {
        break missingId;
      }

      id = R.id.tv_score_all_tip;
      TextView tvScoreAllTip = rootView.findViewById(id);
      if (tvScoreAllTip == null) {
        break missingId;
      }

      id = R.id.tv_score_all_user;
      FontTextView tvScoreAllUser = rootView.findViewById(id);
      if (tvScoreAllUser == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      TextView tvScoreTip = rootView.findViewById(id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.tv_score_user;
      FontTextView tvScoreUser = rootView.findViewById(id);
      if (tvScoreUser == null) {
        break missingId;
      }

      id = R.id.tv_stem_content;
      TextView tvStemContent = rootView.findViewById(id);
      if (tvStemContent == null) {
        break missingId;
      }

      id = R.id.tv_stem_tip;
      TextView tvStemTip = rootView.findViewById(id);
      if (tvStemTip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      FontTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      FontTextView tvUseTime = rootView.findViewById(id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_use_time_tip;
      TextView tvUseTimeTip = rootView.findViewById(id);
      if (tvUseTimeTip == null) {
        break missingId;
      }

      // The last lookup. Adding a view to this class means adding a lookup before the return, plus
      // a field, a constructor parameter and an assignment, each placed in matching order.
      id = R.id.viewpager;
      XViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout runs only after all lookups pass. A root of another
      // type with all ids present therefore fails here with ClassCastException, while a missing
      // view is reported first.
      return new TkFragmentSubjectiveQuestion2023Binding((FrameLayout) rootView, flCorrectRoot,
          flScoreAll, flScoreRoot, flScoreThis, flSubmit, ivCorrectAdd, ivCorrectDelete, ivPull,
          lineScoreAll, lineSubmit, lineUseTime, llAnalysisRoot, llDataRoot, llScoreSecondRoot,
          llStemRoot, llSubRoot, llSubmit, qsView, questionFeedParent, rlAnalysisImage,
          rlAnalysisMeans, rlAnalysisVideo, rlCorrect, rlCorrectResult, rlSbpTitle, scrollTop,
          spiltView, subParent, subjectiveQuestionParent, tabLayout, tvAnalysisImage,
          tvAnalysisMeans, tvAnalysisVideo, tvCorrectNum, tvCorrectNumResult, tvCorrectTip,
          tvCorrectTipResult, tvDefen, tvDefenResult, tvScore, tvScoreAll, tvScoreAllTip,
          tvScoreAllUser, tvScoreTip, tvScoreUser, tvStemContent, tvStemTip, tvSubmit, tvUseTime,
          tvUseTimeTip, viewpager);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives the
    // full name in package:type/entry form, so a missing fl_score_all yields a message ending in
    // id/fl_score_all after the package name. For an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers catching other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
