/*
 * Binds the views of the mine_activity_object_question layout to typed public fields. inflate
 * creates the tree from that layout, adds it to a parent only when asked to, and passes the root
 * to bind. bind resolves ten ids in a fixed order and stops with NullPointerException at the first
 * one missing. Only a complete set reaches the private constructor, so each final field refers to
 * a view in that one tree.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.widgets.QuestionToolBar;

public final class MineActivityObjectQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lines;

  @NonNull
  public final FrameLayout questionCard;

  @NonNull
  public final TextView questionPosition;

  @NonNull
  public final ConstraintLayout questionRoot;

  @NonNull
  public final TextView questionSize;

  @NonNull
  public final TextView questionSubmit;

  @NonNull
  public final TextView questionSubmitAgain;

  @NonNull
  public final QuestionToolBar questionToolbar;

  /**
   * This field is bound to R.id.state and only requires a TextView there.
   */
  @NonNull
  public final TextView state;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private and is called only from bind once all ten lookups have returned
   * non-null views.
   */
  private MineActivityObjectQuestionBinding(@NonNull LinearLayout rootView, @NonNull View lines,
      @NonNull FrameLayout questionCard, @NonNull TextView questionPosition,
      @NonNull ConstraintLayout questionRoot, @NonNull TextView questionSize,
      @NonNull TextView questionSubmit, @NonNull TextView questionSubmitAgain,
      @NonNull QuestionToolBar questionToolbar, @NonNull TextView state,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.lines = lines;
    this.questionCard = questionCard;
    this.questionPosition = questionPosition;
    this.questionRoot = questionRoot;
    this.questionSize = questionSize;
    this.questionSubmit = questionSubmit;
    this.questionSubmitAgain = questionSubmitAgain;
    this.questionToolbar = questionToolbar;
    this.state = state;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityObjectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no LayoutParams from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityObjectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.mine_activity_object_question, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityObjectQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // The lookup order decides which id the error names. For example, if question_size and state
    // are both missing, question_size is reported because it is checked first.
    missingId: {
      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.question_card;
      FrameLayout questionCard = rootView.findViewById(id);
      if (questionCard == null) {
        break missingId;
      }

      id = R.id.question_position;
      TextView questionPosition = rootView.findViewById(id);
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

      id = R.id.question_submit;
      TextView questionSubmit = rootView.findViewById(id);
      if (questionSubmit == null) {
        break missingId;
      }

      id = R.id.question_submit_again;
      TextView questionSubmitAgain = rootView.findViewById(id);
      if (questionSubmitAgain == null) {
        break missingId;
      }

      id = R.id.question_toolbar;
      // findViewById infers QuestionToolBar here, so a view of another class at question_toolbar
      // throws ClassCastException.
      QuestionToolBar questionToolbar = rootView.findViewById(id);
      if (questionToolbar == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root throws ClassCastException at this cast,
      // after every lookup has succeeded.
      return new MineActivityObjectQuestionBinding((LinearLayout) rootView, lines, questionCard,
          questionPosition, questionRoot, questionSize, questionSubmit, questionSubmitAgain,
          questionToolbar, state, viewPager);
    }
    // The message carries the resource name of the first missing id, for example one ending in
    // ":id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
