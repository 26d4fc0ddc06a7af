/*
 * Binds a layout with a ConstraintLayout root to four required TextViews. The inflate overloads
 * build the view tree and pass it to bind. bind resolves the date, law, start and title ids in
 * that order and returns a new instance only if all four exist. The first id that resolves to null
 * stops the search and is named in the exception.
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

import com.pelrolio.minecomponent.R;

public final class MineItemSubjectiveCorrectHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineItemSubjectiveDate;

  @NonNull
  public final TextView mineItemSubjectiveLaw;

  @NonNull
  public final TextView mineItemSubjectiveStart;

  @NonNull
  public final TextView mineItemSubjectiveTitle;

  /**
   * Private; instances exist only through bind once all four lookups succeed.
   */
  private MineItemSubjectiveCorrectHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineItemSubjectiveDate, @NonNull TextView mineItemSubjectiveLaw,
      @NonNull TextView mineItemSubjectiveStart, @NonNull TextView mineItemSubjectiveTitle) {
    this.rootView = rootView;
    this.mineItemSubjectiveDate = mineItemSubjectiveDate;
    this.mineItemSubjectiveLaw = mineItemSubjectiveLaw;
    this.mineItemSubjectiveStart = mineItemSubjectiveStart;
    this.mineItemSubjectiveTitle = mineItemSubjectiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSubjectiveCorrectHomeworkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSubjectiveCorrectHomeworkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent supplies layout params. attachToParent true
    // needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.mine_item_subjective_correct_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSubjectiveCorrectHomeworkBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in id for the error below.
    int id;
    missingId: {
      id = R.id.mine_item_subjective_date;
      TextView mineItemSubjectiveDate = rootView.findViewById(id);
      if (mineItemSubjectiveDate == null) {
        break missingId;
      }

      id = R.id.mine_item_subjective_law;
      TextView mineItemSubjectiveLaw = rootView.findViewById(id);
      if (mineItemSubjectiveLaw == null) {
        break missingId;
      }

      id = R.id.mine_item_subjective_start;
      TextView mineItemSubjectiveStart = rootView.findViewById(id);
      if (mineItemSubjectiveStart == null) {
        break missingId;
      }

      id = R.id.mine_item_subjective_title;
      // Assigning to TextView casts the found view, so a view with this id that is not a TextView
      // throws ClassCastException rather than reaching the missing-id path.
      TextView mineItemSubjectiveTitle = rootView.findViewById(id);
      if (mineItemSubjectiveTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new MineItemSubjectiveCorrectHomeworkBinding((ConstraintLayout) rootView,
          mineItemSubjectiveDate, mineItemSubjectiveLaw, mineItemSubjectiveStart,
          mineItemSubjectiveTitle);
    }
    // id still holds the lookup that failed; for example, with date present but law absent, the
    // message names mine_item_subjective_law.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
