/*
 * Wraps the mine_activity_new_subjective_practice layout, whose root is a LinearLayout, and
 * exposes eight required descendants as final fields, among them text views, a ConstraintLayout, a
 * QuestionToolBar and a ViewPager. The inflate overloads inflate the layout without attaching it,
 * attach it by hand when asked, and then hand the root to bind. bind finds each view by ID in a
 * fixed order. The first view it cannot find ends the search with a NullPointerException carrying
 * that ID's resource name. A successful bind sets every field once, and the object holds no other
 * state.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.widgets.QuestionToolBar;

public final class MineActivityNewSubjectivePracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so bind does not cast it and any view type with this ID is accepted.
   */
  @NonNull
  public final View lines;

  @NonNull
  public final TextView questionPosition;

  @NonNull
  public final ConstraintLayout questionRoot;

  @NonNull
  public final TextView questionSize;

  @NonNull
  public final TextView questionSubmit;

  @NonNull
  public final QuestionToolBar questionToolbar;

  @NonNull
  public final ViewPager questionViewPager;

  @NonNull
  public final TextView state;

  private MineActivityNewSubjectivePracticeBinding(@NonNull LinearLayout rootView,
      @NonNull View lines, @NonNull TextView questionPosition,
      @NonNull ConstraintLayout questionRoot, @NonNull TextView questionSize,
      @NonNull TextView questionSubmit, @NonNull QuestionToolBar questionToolbar,
      @NonNull ViewPager questionViewPager, @NonNull TextView state) {
    this.rootView = rootView;
    this.lines = lines;
    this.questionPosition = questionPosition;
    this.questionRoot = questionRoot;
    this.questionSize = questionSize;
    this.questionSubmit = questionSubmit;
    this.questionToolbar = questionToolbar;
    this.questionViewPager = questionViewPager;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityNewSubjectivePracticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout parameters from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityNewSubjectivePracticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the inflater uses parent only for layout
    // parameters; the explicit addView attaches instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_new_subjective_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityNewSubjectivePracticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the missing view.
    // For example, with lines and question_position present but question_root absent, the block
    // exits at the third check, id equals R.id.question_root, and the five later lookups never
    // run.
    missingId: {
      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.question_position;
      TextView questionPosition = (TextView) rootView.findViewById(id);
      if (questionPosition == null) {
        break missingId;
      }

      id = R.id.question_root;
      ConstraintLayout questionRoot = (ConstraintLayout) rootView.findViewById(id);
      if (questionRoot == null) {
        break missingId;
      }

      id = R.id.question_size;
      TextView questionSize = (TextView) rootView.findViewById(id);
      if (questionSize == null) {
        break missingId;
      }

      id = R.id.question_submit;
      TextView questionSubmit = (TextView) rootView.findViewById(id);
      if (questionSubmit == null) {
        break missingId;
      }

      id = R.id.question_toolbar;
      // A view with this ID that is not a QuestionToolBar makes this cast throw ClassCastException
      // rather than take the missing-ID path.
      QuestionToolBar questionToolbar = (QuestionToolBar) rootView.findViewById(id);
      if (questionToolbar == null) {
        break missingId;
      }

      id = R.id.question_viewPager;
      ViewPager questionViewPager = (ViewPager) rootView.findViewById(id);
      if (questionViewPager == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what lets the @NonNull
      // fields hold; the root cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new MineActivityNewSubjectivePracticeBinding((LinearLayout) rootView, lines,
          questionPosition, questionRoot, questionSize, questionSubmit, questionToolbar,
          questionViewPager, state);
    }
    // Turns the numeric ID into its resource name, so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
