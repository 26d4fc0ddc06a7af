/*
 * Wraps a question bar with a back icon, a right-hand menu container, a timer icon, a timer view
 * and the timer's container, all inside a ConstraintLayout root that is also exposed as iqbRoot.
 * Inflation builds the tree and calls bind, which finds each child in a fixed order. bind
 * constructs the holder only when all five lookups succeed. The layout must declare a TimerView
 * under iqb_timer, or assigning the lookup result throws ClassCastException.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.timer.TimerView;

/**
 * A view binding class for the layout R.layout.tk_item_question_bar.
 */
public final class TkItemQuestionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iqbBack;

  @NonNull
  public final LinearLayout iqbRightMenuLayout;

  @NonNull
  public final ConstraintLayout iqbRoot;

  @NonNull
  public final ImageView iqbTimeIcon;

  /**
   * Typed as TimerView, so callers reach its own methods without casting.
   */
  @NonNull
  public final TimerView iqbTimer;

  @NonNull
  public final LinearLayout iqbTimerLayout;

  private TkItemQuestionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iqbBack, @NonNull LinearLayout iqbRightMenuLayout,
      @NonNull ConstraintLayout iqbRoot, @NonNull ImageView iqbTimeIcon,
      @NonNull TimerView iqbTimer, @NonNull LinearLayout iqbTimerLayout) {
    this.rootView = rootView;
    this.iqbBack = iqbBack;
    this.iqbRightMenuLayout = iqbRightMenuLayout;
    this.iqbRoot = iqbRoot;
    this.iqbTimeIcon = iqbTimeIcon;
    this.iqbTimer = iqbTimer;
    this.iqbTimerLayout = iqbTimerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemQuestionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemQuestionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the bar itself, which bind needs as its root. With
    // attachToParent true, parent must be non-null before addView.
    View root = inflater.inflate(R.layout.tk_item_question_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemQuestionBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order is back, right menu, time icon, timer, then timer layout, and the first null in
    // that order is the one named in the exception.
    missingId: {
      id = R.id.iqb_back;
      AppCompatImageView iqbBack = rootView.findViewById(id);
      if (iqbBack == null) {
        break missingId;
      }

      id = R.id.iqb_right_menu_layout;
      LinearLayout iqbRightMenuLayout = rootView.findViewById(id);
      if (iqbRightMenuLayout == null) {
        break missingId;
      }

      // iqbRoot is the bound root itself and needs no null check. The cast throws
      // ClassCastException for any other root type.
      ConstraintLayout iqbRoot = (ConstraintLayout) rootView;

      id = R.id.iqb_time_icon;
      ImageView iqbTimeIcon = rootView.findViewById(id);
      if (iqbTimeIcon == null) {
        break missingId;
      }

      id = R.id.iqb_timer;
      TimerView iqbTimer = rootView.findViewById(id);
      if (iqbTimer == null) {
        break missingId;
      }

      id = R.id.iqb_timer_layout;
      LinearLayout iqbTimerLayout = rootView.findViewById(id);
      if (iqbTimerLayout == null) {
        break missingId;
      }

      // rootView and iqbRoot are the same object, so the private field and the public one reach
      // the same layout.
      return new TkItemQuestionBarBinding((ConstraintLayout) rootView, iqbBack, iqbRightMenuLayout,
          iqbRoot, iqbTimeIcon, iqbTimer, iqbTimerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
