/*
 * Holds typed references to the eight child views of the mine_item_homework_content_analysis
 * layout, whose root is a ConstraintLayout, so callers reach them as fields instead of searching
 * the tree again. Both inflate overloads end in bind. bind looks each id up in a fixed order and
 * builds the instance only when every view is found; otherwise it throws, naming the first id it
 * could not find. The fields never change after construction, and getRoot returns the same root
 * view that bind received.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemHomeworkContentAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineItemHomeworkAlaysisAlaysis;

  @NonNull
  public final TextView mineItemHomeworkAlaysisAlaysisText;

  @NonNull
  public final TextView mineItemHomeworkAlaysisContent;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to all the views it
   * references, so changing this field's visibility shows or hides that whole set at once.
   */
  @NonNull
  public final Group mineItemHomeworkAlaysisGroup;

  @NonNull
  public final TextView mineItemHomeworkAlaysisMyAnwser;

  @NonNull
  public final TextView mineItemHomeworkAlaysisMyAnwserText;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView questionYy;

  /**
   * Private, so only bind can create an instance, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private MineItemHomeworkContentAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineItemHomeworkAlaysisAlaysis,
      @NonNull TextView mineItemHomeworkAlaysisAlaysisText,
      @NonNull TextView mineItemHomeworkAlaysisContent, @NonNull Group mineItemHomeworkAlaysisGroup,
      @NonNull TextView mineItemHomeworkAlaysisMyAnwser,
      @NonNull TextView mineItemHomeworkAlaysisMyAnwserText, @NonNull TextView questionTitle,
      @NonNull TextView questionYy) {
    this.rootView = rootView;
    this.mineItemHomeworkAlaysisAlaysis = mineItemHomeworkAlaysisAlaysis;
    this.mineItemHomeworkAlaysisAlaysisText = mineItemHomeworkAlaysisAlaysisText;
    this.mineItemHomeworkAlaysisContent = mineItemHomeworkAlaysisContent;
    this.mineItemHomeworkAlaysisGroup = mineItemHomeworkAlaysisGroup;
    this.mineItemHomeworkAlaysisMyAnwser = mineItemHomeworkAlaysisMyAnwser;
    this.mineItemHomeworkAlaysisMyAnwserText = mineItemHomeworkAlaysisMyAnwserText;
    this.questionTitle = questionTitle;
    this.questionYy = questionYy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemHomeworkContentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // container that later receives getRoot() decides the sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemHomeworkContentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. The parent then only supplies
    // LayoutParams, and inflate returns the layout's own root rather than the parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.mine_item_homework_content_analysis, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemHomeworkContentAnalysisBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Completing all eight lookups
    // returns from inside the block. Lookup order decides which id is reported when several are
    // missing: if both the first analysis view and question_title are absent, the message names
    // the first analysis id.
    missingId: {
      id = R.id.mine_item_homework_alaysis_alaysis;
      TextView mineItemHomeworkAlaysisAlaysis = rootView.findViewById(id);
      if (mineItemHomeworkAlaysisAlaysis == null) {
        break missingId;
      }

      id = R.id.mine_item_homework_alaysis_alaysis_text;
      TextView mineItemHomeworkAlaysisAlaysisText = rootView.findViewById(id);
      if (mineItemHomeworkAlaysisAlaysisText == null) {
        break missingId;
      }

      id = R.id.mine_item_homework_alaysis_content;
      TextView mineItemHomeworkAlaysisContent = rootView.findViewById(id);
      if (mineItemHomeworkAlaysisContent == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to Group by this assignment. A view with
      // this id but of another class throws ClassCastException here instead of breaking out.
      id = R.id.mine_item_homework_alaysis_group;
      Group mineItemHomeworkAlaysisGroup = rootView.findViewById(id);
      if (mineItemHomeworkAlaysisGroup == null) {
        break missingId;
      }

      id = R.id.mine_item_homework_alaysis_myAnwser;
      TextView mineItemHomeworkAlaysisMyAnwser = rootView.findViewById(id);
      if (mineItemHomeworkAlaysisMyAnwser == null) {
        break missingId;
      }

      id = R.id.mine_item_homework_alaysis_myAnwser_text;
      TextView mineItemHomeworkAlaysisMyAnwserText = rootView.findViewById(id);
      if (mineItemHomeworkAlaysisMyAnwserText == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.question_yy;
      TextView questionYy = rootView.findViewById(id);
      if (questionYy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose root is not a
      // ConstraintLayout, so bind only accepts this layout's root.
      return new MineItemHomeworkContentAnalysisBinding((ConstraintLayout) rootView,
          mineItemHomeworkAlaysisAlaysis, mineItemHomeworkAlaysisAlaysisText,
          mineItemHomeworkAlaysisContent, mineItemHomeworkAlaysisGroup,
          mineItemHomeworkAlaysisMyAnwser, mineItemHomeworkAlaysisMyAnwserText, questionTitle,
          questionYy);
    }
    // getResourceName turns the int id left by the failed step into a package:type/entry string.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
