/*
 * Binds the mine_item_question_card layout, a ConstraintLayout root holding an ImageView and a
 * TextView. inflate creates the tree, and bind looks up both ids, returning the holder or throwing
 * for the first one absent.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemQuestionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIsMark;

  @NonNull
  public final TextView cardNum;

  private MineItemQuestionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardIsMark, @NonNull TextView cardNum) {
    this.rootView = rootView;
    this.cardIsMark = cardIsMark;
    this.cardNum = cardNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root is returned. The parent, if any, only
    // supplies layout params, and a true attachToParent with a null parent throws
    // NullPointerException below.
    View root = inflater.inflate(R.layout.mine_item_question_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQuestionCardBinding bind(@NonNull View rootView) {
    int id;
    // If card_isMark is missing, the block exits at once and card_num is never looked up, so the
    // message names card_isMark even when both are absent.
    missingId: {
      id = R.id.card_isMark;
      ImageView cardIsMark = rootView.findViewById(id);
      if (cardIsMark == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextView cardNum = rootView.findViewById(id);
      if (cardNum == null) {
        break missingId;
      }

      return new MineItemQuestionCardBinding((ConstraintLayout) rootView, cardIsMark, cardNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
