/*
 * Binds the tk_title_practice layout, whose root is a RelativeLayout, to named fields for its
 * ImageViews and a TimerView. inflate creates the tree and delegates to bind. bind looks up each
 * child by id in order and throws a NullPointerException naming the first one it cannot find;
 * otherwise the private constructor stores the views.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.timer.TimerView;

public final class TkTitlePracticeBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView practiceBack;

  @NonNull
  public final ImageView practiceCollection;

  @NonNull
  public final ImageView practiceQuestionCard;

  @NonNull
  public final ImageView practiceSetting;

  @NonNull
  public final ImageView practiceShar;

  @NonNull
  public final TimerView practiceTime;

  /**
   * This is the root itself, cast in bind, and it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlPracticeParent;

  private TkTitlePracticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView practiceBack,
      @NonNull ImageView practiceCollection, @NonNull ImageView practiceQuestionCard,
      @NonNull ImageView practiceSetting, @NonNull ImageView practiceShar,
      @NonNull TimerView practiceTime, @NonNull RelativeLayout rlPracticeParent) {
    this.rootView = rootView;
    this.practiceBack = practiceBack;
    this.practiceCollection = practiceCollection;
    this.practiceQuestionCard = practiceQuestionCard;
    this.practiceSetting = practiceSetting;
    this.practiceShar = practiceShar;
    this.practiceTime = practiceTime;
    this.rlPracticeParent = rlPracticeParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkTitlePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkTitlePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tk_title_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkTitlePracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Six child lookups run in this order and the first null wins, so a layout missing both
    // practice_setting and practice_time reports only practice_setting.
    missingId: {
      id = R.id.practice_back;
      ImageView practiceBack = rootView.findViewById(id);
      if (practiceBack == null) {
        break missingId;
      }

      id = R.id.practice_collection;
      ImageView practiceCollection = rootView.findViewById(id);
      if (practiceCollection == null) {
        break missingId;
      }

      id = R.id.practice_question_card;
      ImageView practiceQuestionCard = rootView.findViewById(id);
      if (practiceQuestionCard == null) {
        break missingId;
      }

      id = R.id.practice_setting;
      ImageView practiceSetting = rootView.findViewById(id);
      if (practiceSetting == null) {
        break missingId;
      }

      id = R.id.practice_shar;
      ImageView practiceShar = rootView.findViewById(id);
      if (practiceShar == null) {
        break missingId;
      }

      id = R.id.practice_time;
      TimerView practiceTime = rootView.findViewById(id);
      if (practiceTime == null) {
        break missingId;
      }

      // This view is not found by id: the root is cast, so a layout whose root is not a
      // RelativeLayout throws a ClassCastException here instead of the missing-view error.
      RelativeLayout rlPracticeParent = (RelativeLayout) rootView;

      // rootView and rlPracticeParent both receive the same cast root.
      return new TkTitlePracticeBinding((RelativeLayout) rootView, practiceBack, practiceCollection,
          practiceQuestionCard, practiceSetting, practiceShar, practiceTime, rlPracticeParent);
    }
    // Converts the saved id to its resource name for the message; id still holds the value set
    // just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
