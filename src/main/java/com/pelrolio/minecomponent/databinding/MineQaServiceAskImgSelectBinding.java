/*
 * Binds the mine_qa_service_ask_img_select layout: a ConstraintLayout root with two
 * AppCompatImageViews, ask_question_img and ask_question_img_delete. inflate creates the tree and
 * passes it to bind, which can also wrap an existing tree. bind finds the two ids in order,
 * stopping with a NullPointerException that names the first one missing, so a returned binding
 * always has both image views.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineQaServiceAskImgSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView askQuestionImg;

  @NonNull
  public final AppCompatImageView askQuestionImgDelete;

  private MineQaServiceAskImgSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView askQuestionImg,
      @NonNull AppCompatImageView askQuestionImgDelete) {
    this.rootView = rootView;
    this.askQuestionImg = askQuestionImg;
    this.askQuestionImgDelete = askQuestionImgDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineQaServiceAskImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineQaServiceAskImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; the root comes back unattached so bind receives the
    // root itself.
    View root = inflater.inflate(R.layout.mine_qa_service_ask_img_select, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineQaServiceAskImgSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ask_question_img;
      // Each id is assigned before its search, so a break leaves the failing id in place for the
      // message below.
      AppCompatImageView askQuestionImg = rootView.findViewById(id);
      if (askQuestionImg == null) {
        break missingId;
      }

      id = R.id.ask_question_img_delete;
      AppCompatImageView askQuestionImgDelete = rootView.findViewById(id);
      if (askQuestionImgDelete == null) {
        break missingId;
      }

      // Only reached once both views are found; the root must be a ConstraintLayout or the cast
      // throws.
      return new MineQaServiceAskImgSelectBinding((ConstraintLayout) rootView, askQuestionImg,
          askQuestionImgDelete);
    }
    // If only the delete view is absent, id still holds ask_question_img_delete, and the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
