/*
 * Binds the mine_item_qa_service_question_details layout, exposing its ConstraintLayout root and
 * eight children: content and date text, a RoundImageView, a FontTextView, an image container and
 * three AppCompatImageView slots. Either inflate overload creates the tree from the layout and
 * hands the root to bind. bind resolves the ids one by one and constructs the object only when
 * none is missing, so every public field is non-null from then on.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemQaServiceQuestionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemQaUserContent;

  @NonNull
  public final TextView itemQaUserDate;

  @NonNull
  public final RoundImageView itemQaUserHead;

  @NonNull
  public final LinearLayout itemQaUserImgParent;

  @NonNull
  public final FontTextView itemQaUserName;

  /**
   * The three image fields are looked up separately; a layout lacking any of
   * item_qa_user_question_img_1 to _3 makes bind throw rather than leave a slot null.
   */
  @NonNull
  public final AppCompatImageView itemQaUserQuestionImg1;

  @NonNull
  public final AppCompatImageView itemQaUserQuestionImg2;

  @NonNull
  public final AppCompatImageView itemQaUserQuestionImg3;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private MineItemQaServiceQuestionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemQaUserContent, @NonNull TextView itemQaUserDate,
      @NonNull RoundImageView itemQaUserHead, @NonNull LinearLayout itemQaUserImgParent,
      @NonNull FontTextView itemQaUserName, @NonNull AppCompatImageView itemQaUserQuestionImg1,
      @NonNull AppCompatImageView itemQaUserQuestionImg2,
      @NonNull AppCompatImageView itemQaUserQuestionImg3) {
    this.rootView = rootView;
    this.itemQaUserContent = itemQaUserContent;
    this.itemQaUserDate = itemQaUserDate;
    this.itemQaUserHead = itemQaUserHead;
    this.itemQaUserImgParent = itemQaUserImgParent;
    this.itemQaUserName = itemQaUserName;
    this.itemQaUserQuestionImg1 = itemQaUserQuestionImg1;
    this.itemQaUserQuestionImg2 = itemQaUserQuestionImg2;
    this.itemQaUserQuestionImg3 = itemQaUserQuestionImg3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemQaServiceQuestionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQaServiceQuestionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the inflated root. The parent only shapes
    // its layout params, and attaching is done by the check below.
    View root = inflater.inflate(R.layout.mine_item_qa_service_question_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQaServiceQuestionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the throw after the block, with id left at the
    // failing lookup. For example, if only item_qa_user_question_img_3 is absent, the first seven
    // lookups pass and the message names that id.
    missingId: {
      id = R.id.item_qa_user_content;
      TextView itemQaUserContent = rootView.findViewById(id);
      if (itemQaUserContent == null) {
        break missingId;
      }

      id = R.id.item_qa_user_date;
      TextView itemQaUserDate = rootView.findViewById(id);
      if (itemQaUserDate == null) {
        break missingId;
      }

      id = R.id.item_qa_user_head;
      RoundImageView itemQaUserHead = rootView.findViewById(id);
      if (itemQaUserHead == null) {
        break missingId;
      }

      id = R.id.item_qa_user_img_parent;
      LinearLayout itemQaUserImgParent = rootView.findViewById(id);
      if (itemQaUserImgParent == null) {
        break missingId;
      }

      id = R.id.item_qa_user_name;
      FontTextView itemQaUserName = rootView.findViewById(id);
      if (itemQaUserName == null) {
        break missingId;
      }

      id = R.id.item_qa_user_question_img_1;
      AppCompatImageView itemQaUserQuestionImg1 = rootView.findViewById(id);
      if (itemQaUserQuestionImg1 == null) {
        break missingId;
      }

      id = R.id.item_qa_user_question_img_2;
      AppCompatImageView itemQaUserQuestionImg2 = rootView.findViewById(id);
      if (itemQaUserQuestionImg2 == null) {
        break missingId;
      }

      id = R.id.item_qa_user_question_img_3;
      AppCompatImageView itemQaUserQuestionImg3 = rootView.findViewById(id);
      if (itemQaUserQuestionImg3 == null) {
        break missingId;
      }

      // The only exit that returns; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new MineItemQaServiceQuestionDetailsBinding((ConstraintLayout) rootView,
          itemQaUserContent, itemQaUserDate, itemQaUserHead, itemQaUserImgParent, itemQaUserName,
          itemQaUserQuestionImg1, itemQaUserQuestionImg2, itemQaUserQuestionImg3);
    }
    // getResourceName gives the id's package:type/entry name, so the exception names the missing
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
