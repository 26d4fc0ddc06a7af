/*
 * Holds direct references to the views of the tk_zx_fragment_ai_question layout so callers can
 * reach them without repeated lookups. Callers get an instance from one of the two inflate
 * methods, which build the view tree and hand it to bind. They can also call bind directly on a
 * tree they already inflated. bind looks up each required id under the root, and the private
 * constructor runs only once all sixteen lookups have returned non-null views, so every public
 * field holds a view from that tree. A missing view ends binding with a NullPointerException
 * naming the id that was not found.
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
 * Bindings for {@code tk_zx_fragment_ai_question.xml}.
 */
public final class TkZxFragmentAiQuestionBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the view it was given to FrameLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivPull;

  /**
   * Declared as plain View, so bind does no cast and accepts any view class the layout uses under
   * line_submit.
   */
  @NonNull
  public final View lineSubmit;

  @NonNull
  public final LinearLayout llStemRoot;

  @NonNull
  public final LinearLayout llSubRoot;

  @NonNull
  public final QuestionStateView qsView;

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

  @NonNull
  public final TextView tvStemContent;

  @NonNull
  public final TextView tvStemTip;

  @NonNull
  public final FontTextView tvSubmit;

  @NonNull
  public final XViewPager viewpager;

  /**
   * Reached only from bind after every lookup succeeded, and it stores the references without
   * checking them again.
   */
  private TkZxFragmentAiQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSubmit, @NonNull ImageView ivPull, @NonNull View lineSubmit,
      @NonNull LinearLayout llStemRoot, @NonNull LinearLayout llSubRoot,
      @NonNull QuestionStateView qsView, @NonNull RelativeLayout rlSbpTitle,
      @NonNull ScrollView scrollTop, @NonNull SplitView spiltView, @NonNull RelativeLayout subParent,
      @NonNull RelativeLayout subjectiveQuestionParent, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvStemContent, @NonNull TextView tvStemTip, @NonNull FontTextView tvSubmit,
      @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.flSubmit = flSubmit;
    this.ivPull = ivPull;
    this.lineSubmit = lineSubmit;
    this.llStemRoot = llStemRoot;
    this.llSubRoot = llSubRoot;
    this.qsView = qsView;
    this.rlSbpTitle = rlSbpTitle;
    this.scrollTop = scrollTop;
    this.spiltView = spiltView;
    this.subParent = subParent;
    this.subjectiveQuestionParent = subjectiveQuestionParent;
    this.tabLayout = tabLayout;
    this.tvStemContent = tvStemContent;
    this.tvStemTip = tvStemTip;
    this.tvSubmit = tvSubmit;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from the XML
   * and is added nowhere.
   */
  @NonNull
  public static TkZxFragmentAiQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxFragmentAiQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root's layout params
    // are built for that container, and attaching is done by hand below. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tk_zx_fragment_ai_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is added, so a missing id throws while the new view is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static TkZxFragmentAiQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, then breaks out on a null result, so the code after
    // the block knows which id was missing. Lookups run in this fixed order, so when several views
    // are absent only the first one checked is reported.
    missingId: {
      id = R.id.fl_submit;
      // findViewById searches rootView and its descendants. The cast throws an uncaught
      // ClassCastException if a view with this id has a different type.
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

      id = R.id.ll_stem_root;
      LinearLayout llStemRoot = (LinearLayout) rootView.findViewById(id);
      if (llStemRoot == null) {
        break missingId;
      }

      id = R.id.ll_sub_root;
      LinearLayout llSubRoot = (LinearLayout) rootView.findViewById(id);
      if (llSubRoot == null) {
        break missingId;
      }

      id = R.id.qs_view;
      QuestionStateView qsView = (QuestionStateView) rootView.findViewById(id);
      if (qsView == null) {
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

      id = R.id.tv_submit;
      FontTextView tvSubmit = (FontTextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = (XViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups pass, so a root that is not a
      // FrameLayout fails here rather than earlier.
      return new TkZxFragmentAiQuestionBinding((FrameLayout) rootView, flSubmit, ivPull, lineSubmit,
          llStemRoot, llSubRoot, qsView, rlSbpTitle, scrollTop, spiltView, subParent,
          subjectiveQuestionParent, tabLayout, tvStemContent, tvStemTip, tvSubmit, viewpager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, an absent tv_submit is reported by that entry name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
