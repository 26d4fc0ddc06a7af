/*
 * Wraps the mine_item_popupwindow_subjective_correct_filter layout, whose root is a single
 * TextView with no child views to look up. The inflate overloads pass the inflated root to bind,
 * which only checks for null and casts it.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemPopupwindowSubjectiveCorrectFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MineItemPopupwindowSubjectiveCorrectFilterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPopupwindowSubjectiveCorrectFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPopupwindowSubjectiveCorrectFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the value handed to bind is the TextView and not
    // the parent.
    View root = inflater.inflate(R.layout.mine_item_popupwindow_subjective_correct_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPopupwindowSubjectiveCorrectFilterBinding bind(@NonNull View rootView) {
    // There are no children to search, so a null root is the only failure checked here. It throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    return new MineItemPopupwindowSubjectiveCorrectFilterBinding((TextView) rootView);
  }
}
