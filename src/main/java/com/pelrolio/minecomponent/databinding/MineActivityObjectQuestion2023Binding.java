/*
 * Binds the views of the mine_activity_object_question_2023 layout to typed public fields. It
 * follows the same path as the other bindings: inflate builds the tree, optionally attaches it,
 * and hands it to bind. bind then checks sixteen ids in order and builds the instance only if all
 * of them resolve. The class differs from the others in its field types. Several are custom widget
 * classes, and two are plain View, so the class each lookup demands is the class the layout must
 * contain at that id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class MineActivityObjectQuestion2023Binding implements ViewBinding {
  /**
   * This is the same object that bind received, narrowed to LinearLayout. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * lines and questionBgView are declared as plain View. Any view class at those ids therefore
   * passes bind, but callers get only View methods unless they cast.
   */
  @NonNull
  public final View lines;

  @NonNull
  public final View questionBgView;

  @NonNull
  public final FrameLayout questionCard;

  @NonNull
  public final ImageView questionMarkIcon;

  @NonNull
  public final LinearLayout questionMarkParent;

  @NonNull
  public final FontTextView questionMarkText;

  @NonNull
  public final ImageView questionPeancilIcon;

  @NonNull
  public final FontTextView questionPosition;

  @NonNull
  public final ConstraintLayout questionRoot;

  @NonNull
  public final TextView questionSize;

  @NonNull
  public final ConstraintLayout questionState;

  @NonNull
  public final TextView questionSubmit;

  @NonNull
  public final TextView questionSubmitAgain;

  @NonNull
  public final Question2023ToolBar questionToolbar;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is reachable only through bind, which supplies sixteen references that have
   * already been checked for null, plus the root.
   */
  private MineActivityObjectQuestion2023Binding(@NonNull LinearLayout rootView, @NonNull View lines,
      @NonNull View questionBgView, @NonNull FrameLayout questionCard,
      @NonNull ImageView questionMarkIcon, @NonNull LinearLayout questionMarkParent,
      @NonNull FontTextView questionMarkText, @NonNull ImageView questionPeancilIcon,
      @NonNull FontTextView questionPosition, @NonNull ConstraintLayout questionRoot,
      @NonNull TextView questionSize, @NonNull ConstraintLayout questionState,
      @NonNull TextView questionSubmit, @NonNull TextView questionSubmitAgain,
      @NonNull Question2023ToolBar questionToolbar, @NonNull TextView questionType,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.lines = lines;
    this.questionBgView = questionBgView;
    this.questionCard = questionCard;
    this.questionMarkIcon = questionMarkIcon;
    this.questionMarkParent = questionMarkParent;
    this.questionMarkText = questionMarkText;
    this.questionPeancilIcon = questionPeancilIcon;
    this.questionPosition = questionPosition;
    this.questionRoot = questionRoot;
    this.questionSize = questionSize;
    this.questionState = questionState;
    this.questionSubmit = questionSubmit;
    this.questionSubmitAgain = questionSubmitAgain;
    this.questionToolbar = questionToolbar;
    this.questionType = questionType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityObjectQuestion2023Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes without parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityObjectQuestion2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded here. The inflater only uses parent to build
    // LayoutParams, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.mine_activity_object_question_2023, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static MineActivityObjectQuestion2023Binding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // The checks stop at the first absent id. For example, if question_mark_icon and viewPager are
    // both missing, only question_mark_icon is named, because it is checked earlier.
    missingId: {
      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.question_bg_view;
      View questionBgView = rootView.findViewById(id);
      if (questionBgView == null) {
        break missingId;
      }

      id = R.id.question_card;
      FrameLayout questionCard = rootView.findViewById(id);
      if (questionCard == null) {
        break missingId;
      }

      id = R.id.question_mark_icon;
      ImageView questionMarkIcon = rootView.findViewById(id);
      if (questionMarkIcon == null) {
        break missingId;
      }

      id = R.id.question_mark_parent;
      LinearLayout questionMarkParent = rootView.findViewById(id);
      if (questionMarkParent == null) {
        break missingId;
      }

      id = R.id.question_mark_text;
      // questionMarkText must be a FontTextView. A plain TextView at this id throws
      // ClassCastException instead of the missing-view error.
      FontTextView questionMarkText = rootView.findViewById(id);
      if (questionMarkText == null) {
        break missingId;
      }

      id = R.id.question_peancil_icon;
      ImageView questionPeancilIcon = rootView.findViewById(id);
      if (questionPeancilIcon == null) {
        break missingId;
      }

      id = R.id.question_position;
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

      id = R.id.question_submit_again;
      TextView questionSubmitAgain = rootView.findViewById(id);
      if (questionSubmitAgain == null) {
        break missingId;
      }

      id = R.id.question_toolbar;
      // The lookup expects the Question2023ToolBar class. Any other view class at question_toolbar
      // throws ClassCastException here.
      Question2023ToolBar questionToolbar = rootView.findViewById(id);
      if (questionToolbar == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = rootView.findViewById(id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all sixteen lookups pass, and it throws
      // ClassCastException for any other root type.
      return new MineActivityObjectQuestion2023Binding((LinearLayout) rootView, lines,
          questionBgView, questionCard, questionMarkIcon, questionMarkParent, questionMarkText,
          questionPeancilIcon, questionPosition, questionRoot, questionSize, questionState,
          questionSubmit, questionSubmitAgain, questionToolbar, questionType, viewPager);
    }
    // The id still holds the first one that failed, and its resource name is placed at the end of
    // the message, such as ":id/question_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
