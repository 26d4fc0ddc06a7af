/*
 * Binds the mine_item_question_card_recycler layout, whose ConstraintLayout root holds a
 * RecyclerView, two text-and-view pairs, a LinearLayout and a FontTextView title. The inflate
 * overloads create the tree and delegate to bind. bind checks the seven ids in order and builds
 * the holder only if none is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemQuestionCardRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView cardParent;

  @NonNull
  public final TextView focHasAnswerText;

  @NonNull
  public final View focHasAnswerView;

  @NonNull
  public final TextView focNoAnswerText;

  @NonNull
  public final View focNoAnswerView;

  @NonNull
  public final LinearLayout focQuestionLayout;

  @NonNull
  public final FontTextView title;

  private MineItemQuestionCardRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardParent, @NonNull TextView focHasAnswerText,
      @NonNull View focHasAnswerView, @NonNull TextView focNoAnswerText,
      @NonNull View focNoAnswerView, @NonNull LinearLayout focQuestionLayout,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.focHasAnswerText = focHasAnswerText;
    this.focHasAnswerView = focHasAnswerView;
    this.focNoAnswerText = focNoAnswerText;
    this.focNoAnswerView = focNoAnswerView;
    this.focQuestionLayout = focQuestionLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemQuestionCardRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root is returned detached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQuestionCardRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_question_card_recycler, parent, false);
    if (attachToParent) {
      // The inflater call above never attaches, so this addView is the one place the root joins
      // parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQuestionCardRecyclerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can see which lookup failed.
    int id;
    missingId: {
      // Example: with card_parent and foc_has_answer_text present but foc_has_answer_view absent,
      // the third check breaks out, id holds R.id.foc_has_answer_view, and the last four ids are
      // not looked up.
      id = R.id.card_parent;
      RecyclerView cardParent = rootView.findViewById(id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.foc_has_answer_text;
      TextView focHasAnswerText = rootView.findViewById(id);
      if (focHasAnswerText == null) {
        break missingId;
      }

      id = R.id.foc_has_answer_view;
      View focHasAnswerView = rootView.findViewById(id);
      if (focHasAnswerView == null) {
        break missingId;
      }

      id = R.id.foc_no_answer_text;
      TextView focNoAnswerText = rootView.findViewById(id);
      if (focNoAnswerText == null) {
        break missingId;
      }

      id = R.id.foc_no_answer_view;
      View focNoAnswerView = rootView.findViewById(id);
      if (focNoAnswerView == null) {
        break missingId;
      }

      id = R.id.foc_question_layout;
      LinearLayout focQuestionLayout = rootView.findViewById(id);
      if (focQuestionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs after all seven lookups pass; a root that is not a ConstraintLayout makes the cast
      // throw ClassCastException.
      return new MineItemQuestionCardRecyclerBinding((ConstraintLayout) rootView, cardParent,
          focHasAnswerText, focHasAnswerView, focNoAnswerText, focNoAnswerView, focQuestionLayout,
          title);
    }
    // getResourceName yields the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
