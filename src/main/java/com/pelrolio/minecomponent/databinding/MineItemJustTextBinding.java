/*
 * Wraps the mine_item_just_text layout: a ConstraintLayout root holding an AppCompatImageView and
 * a FontTextView. bind requires both ids and reports the first one it cannot find by its resource
 * name.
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

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemJustTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemCheckedImg;

  @NonNull
  public final FontTextView mineItemJustText;

  /**
   * Stores references only. Callers get instances from inflate or bind, never from this
   * constructor.
   */
  private MineItemJustTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemCheckedImg, @NonNull FontTextView mineItemJustText) {
    this.rootView = rootView;
    this.itemCheckedImg = itemCheckedImg;
    this.mineItemJustText = mineItemJustText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemJustTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_just_text, parent, false);
    // When attaching, a parent must be supplied, or addView fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemJustTextBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // item_checked_img is looked up first, so when both views are absent the message names that
    // id.
    missingId: {
      id = R.id.item_checked_img;
      AppCompatImageView itemCheckedImg = rootView.findViewById(id);
      if (itemCheckedImg == null) {
        break missingId;
      }

      id = R.id.mine_item_just_text;
      // The view with this id must be a FontTextView or a subclass, or the assignment from the
      // generic findViewById throws ClassCastException.
      FontTextView mineItemJustText = rootView.findViewById(id);
      if (mineItemJustText == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout root is a ConstraintLayout.
      return new MineItemJustTextBinding((ConstraintLayout) rootView, itemCheckedImg,
          mineItemJustText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
