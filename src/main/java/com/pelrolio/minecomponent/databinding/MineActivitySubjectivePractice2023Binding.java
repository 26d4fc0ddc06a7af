/*
 * Binds the mine_activity_subjective_practice_2023 layout to typed references for thirteen
 * required views under a LinearLayout root. As in the other bindings, the inflate methods create
 * the tree and hand it to bind, which resolves each id in a fixed order and passes the results to
 * a private constructor. Several ids, such as lines, question_position and question_toolbar, are
 * shared with the older practice binding but are expected to hold different classes here: a
 * FontTextView and a Question2023ToolBar. A tree built from one layout can therefore fail to bind
 * with the other class's bind.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.widgets.Question2023ToolBar;

public final class MineActivitySubjectivePractice2023Binding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot. It is a different view from questionRoot, which is a
   * ConstraintLayout found inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class at the lines id is accepted without a cast failure.
   */
  @NonNull
  public final View lines;

  @NonNull
  public final TextView questionCorrect;

  @NonNull
  public final ImageView questionDoubt;

  @NonNull
  public final ImageView questionPeancilIcon;

  @NonNull
  public final FontTextView questionPosition;

  /**
   * A ConstraintLayout located by id inside the tree, not the binding's root; getRoot returns
   * rootView, never this view.
   */
  @NonNull
  public final ConstraintLayout questionRoot;

  @NonNull
  public final TextView questionSize;

  @NonNull
  public final ConstraintLayout questionState;

  @NonNull
  public final TextView questionSubmit;

  @NonNull
  public final Question2023ToolBar questionToolbar;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final LinearLayout questionTypeParent;

  @NonNull
  public final ViewPager questionViewPager;

  private MineActivitySubjectivePractice2023Binding(@NonNull LinearLayout rootView,
      @NonNull View lines, @NonNull TextView questionCorrect, @NonNull ImageView questionDoubt,
      @NonNull ImageView questionPeancilIcon, @NonNull FontTextView questionPosition,
      @NonNull ConstraintLayout questionRoot, @NonNull TextView questionSize,
      @NonNull ConstraintLayout questionState, @NonNull TextView questionSubmit,
      @NonNull Question2023ToolBar questionToolbar, @NonNull TextView questionType,
      @NonNull LinearLayout questionTypeParent, @NonNull ViewPager questionViewPager) {
    this.rootView = rootView;
    this.lines = lines;
    this.questionCorrect = questionCorrect;
    this.questionDoubt = questionDoubt;
    this.questionPeancilIcon = questionPeancilIcon;
    this.questionPosition = questionPosition;
    this.questionRoot = questionRoot;
    this.questionSize = questionSize;
    this.questionState = questionState;
    this.questionSubmit = questionSubmit;
    this.questionToolbar = questionToolbar;
    this.questionType = questionType;
    this.questionTypeParent = questionTypeParent;
    this.questionViewPager = questionViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySubjectivePractice2023Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is created detached, and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubjectivePractice2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; attachment,
    // if asked for, happens separately below.
    View root = inflater.inflate(R.layout.mine_activity_subjective_practice_2023, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubjectivePractice2023Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still holding that lookup's id, so later lookups are
    // skipped and only the first missing view is reported.
    missingId: {
      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.question_correct;
      TextView questionCorrect = rootView.findViewById(id);
      if (questionCorrect == null) {
        break missingId;
      }

      id = R.id.question_doubt;
      ImageView questionDoubt = rootView.findViewById(id);
      if (questionDoubt == null) {
        break missingId;
      }

      id = R.id.question_peancil_icon;
      ImageView questionPeancilIcon = rootView.findViewById(id);
      if (questionPeancilIcon == null) {
        break missingId;
      }

      id = R.id.question_position;
      // The FontTextView local casts the found view, so a plain TextView at question_position
      // throws ClassCastException rather than reaching the missing-view path.
      FontTextView questionPosition = rootView.findViewById(id);
      if (questionPosition == null) {
        break missingId;
      }

      id = R.id.question_root;
      ConstraintLayout questionRoot = rootView.findViewById(id);
      if (questionRoot == null) {
        break missingId;
      }

      id = R.id.question_size;
      TextView questionSize = rootView.findViewById(id);
      if (questionSize == null) {
        break missingId;
      }

      id = R.id.question_state;
      ConstraintLayout questionState = rootView.findViewById(id);
      if (questionState == null) {
        break missingId;
      }

      id = R.id.question_submit;
      TextView questionSubmit = rootView.findViewById(id);
      if (questionSubmit == null) {
        break missingId;
      }

      id = R.id.question_toolbar;
      Question2023ToolBar questionToolbar = rootView.findViewById(id);
      if (questionToolbar == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = rootView.findViewById(id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.question_type_parent;
      LinearLayout questionTypeParent = rootView.findViewById(id);
      if (questionTypeParent == null) {
        break missingId;
      }

      id = R.id.question_viewPager;
      ViewPager questionViewPager = rootView.findViewById(id);
      if (questionViewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast. A root of any other class throws
      // ClassCastException even when all thirteen children are present.
      return new MineActivitySubjectivePractice2023Binding((LinearLayout) rootView, lines,
          questionCorrect, questionDoubt, questionPeancilIcon, questionPosition, questionRoot,
          questionSize, questionState, questionSubmit, questionToolbar, questionType,
          questionTypeParent, questionViewPager);
    }
    // Runs only after a break. getResourceName gives the full package:type/entry name of the
    // failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
