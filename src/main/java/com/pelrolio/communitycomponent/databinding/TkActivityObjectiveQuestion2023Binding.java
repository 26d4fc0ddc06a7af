/*
 * Binds the tk_activity_objective_question2023 layout, exposing ten children as final fields next
 * to the LinearLayout root, among them the QuestionBarView, QuestionStateView, ViewPager and
 * submit TextView. inflate builds the tree and defers to bind, which resolves each child once;
 * code holding the binding then reads the fields directly. All fields are set together in the
 * constructor, so a binding either has every view or is never created.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.view.QuestionBarView;
import com.pelrolio.communitycomponent.view.QuestionStateView;

public final class TkActivityObjectiveQuestion2023Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aoqAdView;

  @NonNull
  public final QuestionBarView aoqBar;

  @NonNull
  public final FrameLayout aoqCardLayout;

  /**
   * aoqLines1 is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View aoqLines1;

  @NonNull
  public final ConstraintLayout aoqQuestionRoot;

  @NonNull
  public final QuestionStateView aoqState;

  @NonNull
  public final TextView aoqSubmit;

  @NonNull
  public final RelativeLayout aoqTargetLayout;

  @NonNull
  public final ViewPager aoqVp;

  @NonNull
  public final LinearLayout questionFeedParent;

  private TkActivityObjectiveQuestion2023Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aoqAdView, @NonNull QuestionBarView aoqBar,
      @NonNull FrameLayout aoqCardLayout, @NonNull View aoqLines1,
      @NonNull ConstraintLayout aoqQuestionRoot, @NonNull QuestionStateView aoqState,
      @NonNull TextView aoqSubmit, @NonNull RelativeLayout aoqTargetLayout,
      @NonNull ViewPager aoqVp, @NonNull LinearLayout questionFeedParent) {
    this.rootView = rootView;
    this.aoqAdView = aoqAdView;
    this.aoqBar = aoqBar;
    this.aoqCardLayout = aoqCardLayout;
    this.aoqLines1 = aoqLines1;
    this.aoqQuestionRoot = aoqQuestionRoot;
    this.aoqState = aoqState;
    this.aoqSubmit = aoqSubmit;
    this.aoqTargetLayout = aoqTargetLayout;
    this.aoqVp = aoqVp;
    this.questionFeedParent = questionFeedParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityObjectiveQuestion2023Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityObjectiveQuestion2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees it directly. With attachToParent true it is
    // added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tk_activity_objective_question2023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityObjectiveQuestion2023Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first absence. If both aoq_bar and aoq_vp
      // are missing, only aoq_bar is reported, and aoq_vp surfaces only after that is fixed.
      id = R.id.aoq_ad_view;
      AppCompatImageView aoqAdView = rootView.findViewById(id);
      if (aoqAdView == null) {
        break missingId;
      }

      id = R.id.aoq_bar;
      // findViewById is generic, so the QuestionBarView type is inferred from the variable. A view
      // with this id but another class fails with ClassCastException rather than the missing-view
      // error.
      QuestionBarView aoqBar = rootView.findViewById(id);
      if (aoqBar == null) {
        break missingId;
      }

      id = R.id.aoq_card_layout;
      FrameLayout aoqCardLayout = rootView.findViewById(id);
      if (aoqCardLayout == null) {
        break missingId;
      }

      id = R.id.aoq_lines_1;
      View aoqLines1 = rootView.findViewById(id);
      if (aoqLines1 == null) {
        break missingId;
      }

      id = R.id.aoq_question_root;
      ConstraintLayout aoqQuestionRoot = rootView.findViewById(id);
      if (aoqQuestionRoot == null) {
        break missingId;
      }

      id = R.id.aoq_state;
      QuestionStateView aoqState = rootView.findViewById(id);
      if (aoqState == null) {
        break missingId;
      }

      id = R.id.aoq_submit;
      TextView aoqSubmit = rootView.findViewById(id);
      if (aoqSubmit == null) {
        break missingId;
      }

      id = R.id.aoq_target_layout;
      RelativeLayout aoqTargetLayout = rootView.findViewById(id);
      if (aoqTargetLayout == null) {
        break missingId;
      }

      id = R.id.aoq_vp;
      ViewPager aoqVp = rootView.findViewById(id);
      if (aoqVp == null) {
        break missingId;
      }

      id = R.id.question_feed_parent;
      LinearLayout questionFeedParent = rootView.findViewById(id);
      if (questionFeedParent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here even when all ten children exist.
      return new TkActivityObjectiveQuestion2023Binding((LinearLayout) rootView, aoqAdView, aoqBar,
          aoqCardLayout, aoqLines1, aoqQuestionRoot, aoqState, aoqSubmit, aoqTargetLayout, aoqVp,
          questionFeedParent);
    }
    // getResourceName turns the numeric id held at the break into its package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
