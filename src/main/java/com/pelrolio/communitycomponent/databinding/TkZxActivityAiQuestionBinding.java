/*
 * Binds the tk_zx_activity_ai_question layout, which has a LinearLayout root, to its FrameLayout,
 * its QuestionBarView title bar and its XViewPager. inflate builds the tree and calls bind, which
 * resolves the three children by id in that order. bind throws a NullPointerException naming the
 * first missing child; otherwise the private constructor keeps the views.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.view.QuestionBarView;
import com.pelrolio.library.widgets.XViewPager;

public final class TkZxActivityAiQuestionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final QuestionBarView titleBar;

  @NonNull
  public final XViewPager viewpager;

  private TkZxActivityAiQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull QuestionBarView titleBar,
      @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxActivityAiQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxActivityAiQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.tk_zx_activity_ai_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkZxActivityAiQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the error: with fl_root present but title_bar and viewpager both absent,
    // id is R.id.title_bar at the break and only that name is reported.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QuestionBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws a ClassCastException here.
      return new TkZxActivityAiQuestionBinding((LinearLayout) rootView, flRoot, titleBar,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
