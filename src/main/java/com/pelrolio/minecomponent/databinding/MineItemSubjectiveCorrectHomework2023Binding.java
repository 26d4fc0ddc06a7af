/*
 * Binds a layout with a ConstraintLayout root to two TextViews and a FontTextView. inflate creates
 * the tree and defers to bind. bind looks up the date, start and title ids in that order and
 * builds the instance only when all three are found, throwing with the first missing id otherwise.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemSubjectiveCorrectHomework2023Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineItemSubjectiveDate;

  @NonNull
  public final TextView mineItemSubjectiveStart;

  @NonNull
  public final FontTextView mineItemSubjectiveTitle;

  /**
   * Private; bind is the only caller, after each view is checked for null.
   */
  private MineItemSubjectiveCorrectHomework2023Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineItemSubjectiveDate, @NonNull TextView mineItemSubjectiveStart,
      @NonNull FontTextView mineItemSubjectiveTitle) {
    this.rootView = rootView;
    this.mineItemSubjectiveDate = mineItemSubjectiveDate;
    this.mineItemSubjectiveStart = mineItemSubjectiveStart;
    this.mineItemSubjectiveTitle = mineItemSubjectiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSubjectiveCorrectHomework2023Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSubjectiveCorrectHomework2023Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; a non-null parent only provides layout params. addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_subjective_correct_homework_2023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSubjectiveCorrectHomework2023Binding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in id for the error below.
    int id;
    missingId: {
      id = R.id.mine_item_subjective_date;
      TextView mineItemSubjectiveDate = rootView.findViewById(id);
      if (mineItemSubjectiveDate == null) {
        break missingId;
      }

      id = R.id.mine_item_subjective_start;
      TextView mineItemSubjectiveStart = rootView.findViewById(id);
      if (mineItemSubjectiveStart == null) {
        break missingId;
      }

      id = R.id.mine_item_subjective_title;
      // Unlike the same id in the other homework binding, this lookup expects a FontTextView; a
      // view of another type here throws ClassCastException on assignment.
      FontTextView mineItemSubjectiveTitle = rootView.findViewById(id);
      if (mineItemSubjectiveTitle == null) {
        break missingId;
      }

      // This layout has no law child, so it binds one view fewer than the other homework binding.
      return new MineItemSubjectiveCorrectHomework2023Binding((ConstraintLayout) rootView,
          mineItemSubjectiveDate, mineItemSubjectiveStart, mineItemSubjectiveTitle);
    }
    // Reached only through a break, with id left at the failed lookup; for example,
    // mine_item_subjective_start when the date view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
