/*
 * Holds references to the views of the tk_zx_fragment_ai_report layout, a FrameLayout-rooted tree
 * with nineteen required child views. Instances come only from bind, either called directly or
 * through the two inflate methods, which build the tree first. bind checks the ids one by one in a
 * fixed order and calls the private constructor only after all nineteen resolve, so no public
 * field is null afterwards. If any id is absent, the resource name of the first missing one goes
 * into the message of a NullPointerException.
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
import com.pelrolio.library.widgets.SplitView;
import com.pelrolio.library.widgets.XViewPager;

/**
 * Bindings for {@code tk_zx_fragment_ai_report.xml}.
 */
public final class TkZxFragmentAiReportBinding implements ViewBinding {
  /**
   * Private, and callers reach it through getRoot, which returns the same FrameLayout that bind
   * received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivPull;

  /**
   * Typed as View, so bind accepts whatever view class the layout uses for line_submit.
   */
  @NonNull
  public final View lineSubmit;

  @NonNull
  public final LinearLayout llSubRoot;

  @NonNull
  public final RelativeLayout rlSbpTitle;

  @NonNull
  public final ScrollView scrollTop;

  @NonNull
  public final SplitView spiltView;

  @NonNull
  public final RelativeLayout subParent;

  @NonNull
  public final RelativeLayout subjectiveQuestionParent;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * tvNext, tvScoreAllUser, tvScoreThisUser and tvUseTime are FontTextView, so bind casts them to
   * that class. The layout must declare them as FontTextView or a subclass, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public final FontTextView tvNext;

  @NonNull
  public final TextView tvScoreAll;

  @NonNull
  public final FontTextView tvScoreAllUser;

  @NonNull
  public final TextView tvScoreThis;

  @NonNull
  public final FontTextView tvScoreThisUser;

  @NonNull
  public final TextView tvStemContent;

  @NonNull
  public final TextView tvStemTip;

  @NonNull
  public final FontTextView tvUseTime;

  @NonNull
  public final XViewPager viewpager;

  /**
   * Called only from bind with lookups that all returned non-null, and it stores each reference as
   * given.
   */
  private TkZxFragmentAiReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSubmit,
      @NonNull ImageView ivPull, @NonNull View lineSubmit, @NonNull LinearLayout llSubRoot,
      @NonNull RelativeLayout rlSbpTitle, @NonNull ScrollView scrollTop,
      @NonNull SplitView spiltView, @NonNull RelativeLayout subParent,
      @NonNull RelativeLayout subjectiveQuestionParent, @NonNull SlidingTabLayout tabLayout,
      @NonNull FontTextView tvNext, @NonNull TextView tvScoreAll,
      @NonNull FontTextView tvScoreAllUser, @NonNull TextView tvScoreThis,
      @NonNull FontTextView tvScoreThisUser, @NonNull TextView tvStemContent,
      @NonNull TextView tvStemTip, @NonNull FontTextView tvUseTime, @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.flSubmit = flSubmit;
    this.ivPull = ivPull;
    this.lineSubmit = lineSubmit;
    this.llSubRoot = llSubRoot;
    this.rlSbpTitle = rlSbpTitle;
    this.scrollTop = scrollTop;
    this.spiltView = spiltView;
    this.subParent = subParent;
    this.subjectiveQuestionParent = subjectiveQuestionParent;
    this.tabLayout = tabLayout;
    this.tvNext = tvNext;
    this.tvScoreAll = tvScoreAll;
    this.tvScoreAllUser = tvScoreAllUser;
    this.tvScoreThis = tvScoreThis;
    this.tvScoreThisUser = tvScoreThisUser;
    this.tvStemContent = tvStemContent;
    this.tvStemTip = tvStemTip;
    this.tvUseTime = tvUseTime;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root gets no layout params from the XML and is
   * not attached anywhere.
   */
  @NonNull
  public static TkZxFragmentAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxFragmentAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root's layout params match
    // the parent's type. The code below attaches the root itself when asked.
    View root = inflater.inflate(R.layout.tk_zx_fragment_ai_report, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a binding failure leaves the inflated root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TkZxFragmentAiReportBinding bind(@NonNull View rootView) {
    int id;
    // Every check writes its id into the shared id variable before the lookup. A null result
    // breaks to the code after the block, which turns that id into the error message. With several
    // ids missing, only the one checked first is reported: if both tv_next and tv_use_time are
    // absent, tv_next is named.
    missingId: {
      id = R.id.fl_submit;
      FrameLayout flSubmit = (FrameLayout) rootView.findViewById(id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.iv_pull;
      ImageView ivPull = (ImageView) rootView.findViewById(id);
      if (ivPull == null) {
        break missingId;
      }

      id = R.id.line_submit;
      View lineSubmit = rootView.findViewById(id);
      if (lineSubmit == null) {
        break missingId;
      }

      id = R.id.ll_sub_root;
      LinearLayout llSubRoot = (LinearLayout) rootView.findViewById(id);
      if (llSubRoot == null) {
        break missingId;
      }

      id = R.id.rl_sbp_title;
      RelativeLayout rlSbpTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlSbpTitle == null) {
        break missingId;
      }

      id = R.id.scroll_top;
      ScrollView scrollTop = (ScrollView) rootView.findViewById(id);
      if (scrollTop == null) {
        break missingId;
      }

      id = R.id.spiltView;
      SplitView spiltView = (SplitView) rootView.findViewById(id);
      if (spiltView == null) {
        break missingId;
      }

      id = R.id.sub_parent;
      RelativeLayout subParent = (RelativeLayout) rootView.findViewById(id);
      if (subParent == null) {
        break missingId;
      }

      id = R.id.subjective_question_parent;
      RelativeLayout subjectiveQuestionParent = (RelativeLayout) rootView.findViewById(id);
      if (subjectiveQuestionParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_next;
      FontTextView tvNext = (FontTextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // tvScoreAll and tvScoreThis are plain TextView, so any TextView subclass in the layout
      // passes this cast.
      id = R.id.tv_score_all;
      TextView tvScoreAll = (TextView) rootView.findViewById(id);
      if (tvScoreAll == null) {
        break missingId;
      }

      id = R.id.tv_score_all_user;
      FontTextView tvScoreAllUser = (FontTextView) rootView.findViewById(id);
      if (tvScoreAllUser == null) {
        break missingId;
      }

      id = R.id.tv_score_this;
      TextView tvScoreThis = (TextView) rootView.findViewById(id);
      if (tvScoreThis == null) {
        break missingId;
      }

      id = R.id.tv_score_this_user;
      FontTextView tvScoreThisUser = (FontTextView) rootView.findViewById(id);
      if (tvScoreThisUser == null) {
        break missingId;
      }

      id = R.id.tv_stem_content;
      TextView tvStemContent = (TextView) rootView.findViewById(id);
      if (tvStemContent == null) {
        break missingId;
      }

      id = R.id.tv_stem_tip;
      TextView tvStemTip = (TextView) rootView.findViewById(id);
      if (tvStemTip == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      FontTextView tvUseTime = (FontTextView) rootView.findViewById(id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = (XViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout comes last, so a wrong root type shows up as
      // ClassCastException only after every child id has resolved.
      return new TkZxFragmentAiReportBinding((FrameLayout) rootView, flSubmit, ivPull, lineSubmit,
          llSubRoot, rlSbpTitle, scrollTop, spiltView, subParent, subjectiveQuestionParent,
          tabLayout, tvNext, tvScoreAll, tvScoreAllUser, tvScoreThis, tvScoreThisUser, tvStemContent,
          tvStemTip, tvUseTime, viewpager);
    }
    // getResourceName maps the numeric id back to its full resource name. An id unknown to these
    // resources would throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
