/*
 * Binds the remember-book detail layout: a LinearLayout root whose subtree holds a ScrollView, two
 * FrameLayouts, an analysis LinearLayout, a plain View, and plain TextViews alongside FillTextView
 * and FontTextView instances. inflate creates the tree and hands its root to bind. bind looks up
 * ten views by id in a fixed order and returns them with the root in one instance. Any id not
 * found stops the lookups and throws a NullPointerException naming it, so every field of a
 * returned binding refers to a view in that one tree.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.FillTextView;

/**
 * The private constructor means instances come only from bind, either directly or through inflate.
 */
public final class TkFragmentRememberbookDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFill;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final View lineSubmit;

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final ScrollView slRoot;

  @NonNull
  public final FillTextView tvFillView;

  @NonNull
  public final TextView tvStandardAnswer;

  @NonNull
  public final FontTextView tvStandardAnswerTip;

  @NonNull
  public final FontTextView tvSubmit;

  @NonNull
  public final TextView tvUserAnswer;

  private TkFragmentRememberbookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFill, @NonNull FrameLayout flSubmit, @NonNull View lineSubmit,
      @NonNull LinearLayout llAnalysis, @NonNull ScrollView slRoot,
      @NonNull FillTextView tvFillView, @NonNull TextView tvStandardAnswer,
      @NonNull FontTextView tvStandardAnswerTip, @NonNull FontTextView tvSubmit,
      @NonNull TextView tvUserAnswer) {
    this.rootView = rootView;
    this.flFill = flFill;
    this.flSubmit = flSubmit;
    this.lineSubmit = lineSubmit;
    this.llAnalysis = llAnalysis;
    this.slRoot = slRoot;
    this.tvFillView = tvFillView;
    this.tvStandardAnswer = tvStandardAnswer;
    this.tvStandardAnswerTip = tvStandardAnswerTip;
    this.tvSubmit = tvSubmit;
    this.tvUserAnswer = tvUserAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentRememberbookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentRememberbookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound. parent only
    // lends layout params, and addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.tk_fragment_rememberbook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentRememberbookDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order from fl_fill to tv_user_answer. A break keeps id on the first
    // missing view, for example R.id.sl_root if the scroll view is absent while the four before it
    // exist.
    missingId: {
      id = R.id.fl_fill;
      FrameLayout flFill = rootView.findViewById(id);
      if (flFill == null) {
        break missingId;
      }

      id = R.id.fl_submit;
      FrameLayout flSubmit = rootView.findViewById(id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.line_submit;
      View lineSubmit = rootView.findViewById(id);
      if (lineSubmit == null) {
        break missingId;
      }

      id = R.id.ll_analysis;
      LinearLayout llAnalysis = rootView.findViewById(id);
      if (llAnalysis == null) {
        break missingId;
      }

      id = R.id.sl_root;
      ScrollView slRoot = rootView.findViewById(id);
      if (slRoot == null) {
        break missingId;
      }

      id = R.id.tv_fill_view;
      // The result of findViewById is cast to the declared type at assignment. A view with this id
      // that is not a FillTextView therefore throws ClassCastException rather than returning null.
      FillTextView tvFillView = rootView.findViewById(id);
      if (tvFillView == null) {
        break missingId;
      }

      id = R.id.tv_standard_answer;
      TextView tvStandardAnswer = rootView.findViewById(id);
      if (tvStandardAnswer == null) {
        break missingId;
      }

      id = R.id.tv_standard_answer_tip;
      // The same assignment cast applies here: the view with this id must be a FontTextView or a
      // subclass of it.
      FontTextView tvStandardAnswerTip = rootView.findViewById(id);
      if (tvStandardAnswerTip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      FontTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user_answer;
      TextView tvUserAnswer = rootView.findViewById(id);
      if (tvUserAnswer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new TkFragmentRememberbookDetailBinding((LinearLayout) rootView, flFill, flSubmit,
          lineSubmit, llAnalysis, slRoot, tvFillView, tvStandardAnswer, tvStandardAnswerTip,
          tvSubmit, tvUserAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
