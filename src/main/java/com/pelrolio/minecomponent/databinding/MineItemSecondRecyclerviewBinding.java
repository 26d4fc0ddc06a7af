/*
 * Binds a layout with a ConstraintLayout root to seven required children: a CheckBox, a plain
 * View, a ShadowView, a TextView, an ImageView, a RecyclerView and a FontTextView. The inflate
 * overloads create the tree and pass it to bind. bind looks up each child by id in a fixed order
 * and builds the instance only once all seven are present. The first missing id ends the search
 * and is named in the thrown exception, so later ids are never checked.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.shadow.ShadowView;
import com.pelrolio.minecomponent.R;

public final class MineItemSecondRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemChecked;

  /**
   * Typed as plain View, so callers get no narrower type for this child without a cast.
   */
  @NonNull
  public final View itemErrorBg;

  @NonNull
  public final ShadowView itemErrorShadowView;

  @NonNull
  public final TextView secondNum;

  @NonNull
  public final ImageView secondNumIcon;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final FontTextView secondTitle;

  /**
   * Private constructor; bind is the only path to an instance, so every field is non-null by the
   * time it is set.
   */
  private MineItemSecondRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemChecked, @NonNull View itemErrorBg,
      @NonNull ShadowView itemErrorShadowView, @NonNull TextView secondNum,
      @NonNull ImageView secondNumIcon, @NonNull RecyclerView secondRecycler,
      @NonNull FontTextView secondTitle) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.itemErrorBg = itemErrorBg;
    this.itemErrorShadowView = itemErrorShadowView;
    this.secondNum = secondNum;
    this.secondNumIcon = secondNumIcon;
    this.secondRecycler = secondRecycler;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSecondRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSecondRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent only supplies its layout params.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mine_item_second_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSecondRecyclerviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in id for the error below.
    int id;
    missingId: {
      id = R.id.item_checked;
      CheckBox itemChecked = rootView.findViewById(id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.item_error_bg;
      // Any view type satisfies this lookup, so here only absence, not type, can fail.
      View itemErrorBg = rootView.findViewById(id);
      if (itemErrorBg == null) {
        break missingId;
      }

      id = R.id.item_error_shadow_view;
      // The generic findViewById result is cast to the declared type, so a view with this id but
      // of another type throws ClassCastException instead of taking the break.
      ShadowView itemErrorShadowView = rootView.findViewById(id);
      if (itemErrorShadowView == null) {
        break missingId;
      }

      id = R.id.second_num;
      TextView secondNum = rootView.findViewById(id);
      if (secondNum == null) {
        break missingId;
      }

      id = R.id.second_num_icon;
      ImageView secondNumIcon = rootView.findViewById(id);
      if (secondNumIcon == null) {
        break missingId;
      }

      id = R.id.second_recycler;
      RecyclerView secondRecycler = rootView.findViewById(id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = R.id.second_title;
      FontTextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MineItemSecondRecyclerviewBinding((ConstraintLayout) rootView, itemChecked,
          itemErrorBg, itemErrorShadowView, secondNum, secondNumIcon, secondRecycler, secondTitle);
    }
    // id here is the first failing lookup; for example, second_num_icon when the first four
    // children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
