/*
 * Binds a layout with a ConstraintLayout root and five required TextView children. inflate
 * produces the tree and hands it to bind, which checks the ids in a fixed order and constructs the
 * instance only if every lookup returns a view. A missing child stops the search and raises an
 * exception naming that id, so a layout with several missing views reports one per failed bind.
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

public final class MineItemSubjectiveCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineSubjectCalendarClassName;

  @NonNull
  public final TextView mineSubjectCalendarDate;

  @NonNull
  public final TextView mineSubjectCalendarStageName;

  @NonNull
  public final TextView mineSubjectCalendarState;

  @NonNull
  public final TextView mineSubjectCalendarTeacherName;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private MineItemSubjectiveCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineSubjectCalendarClassName, @NonNull TextView mineSubjectCalendarDate,
      @NonNull TextView mineSubjectCalendarStageName, @NonNull TextView mineSubjectCalendarState,
      @NonNull TextView mineSubjectCalendarTeacherName) {
    this.rootView = rootView;
    this.mineSubjectCalendarClassName = mineSubjectCalendarClassName;
    this.mineSubjectCalendarDate = mineSubjectCalendarDate;
    this.mineSubjectCalendarStageName = mineSubjectCalendarStageName;
    this.mineSubjectCalendarState = mineSubjectCalendarState;
    this.mineSubjectCalendarTeacherName = mineSubjectCalendarTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSubjectiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSubjectiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; a non-null parent lends its layout params.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.mine_item_subjective_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSubjectiveCalendarBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in id for the error below.
    int id;
    missingId: {
      // The id constants keep the layout's exact spelling, including the mixed case in className,
      // stageName and teacherName, so renaming one of them in the layout breaks the matching
      // reference here.
      id = R.id.mine_subject_calendar_className;
      TextView mineSubjectCalendarClassName = rootView.findViewById(id);
      if (mineSubjectCalendarClassName == null) {
        break missingId;
      }

      id = R.id.mine_subject_calendar_date;
      TextView mineSubjectCalendarDate = rootView.findViewById(id);
      if (mineSubjectCalendarDate == null) {
        break missingId;
      }

      id = R.id.mine_subject_calendar_stageName;
      TextView mineSubjectCalendarStageName = rootView.findViewById(id);
      if (mineSubjectCalendarStageName == null) {
        break missingId;
      }

      id = R.id.mine_subject_calendar_state;
      TextView mineSubjectCalendarState = rootView.findViewById(id);
      if (mineSubjectCalendarState == null) {
        break missingId;
      }

      id = R.id.mine_subject_calendar_teacherName;
      TextView mineSubjectCalendarTeacherName = rootView.findViewById(id);
      if (mineSubjectCalendarTeacherName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MineItemSubjectiveCalendarBinding((ConstraintLayout) rootView,
          mineSubjectCalendarClassName, mineSubjectCalendarDate, mineSubjectCalendarStageName,
          mineSubjectCalendarState, mineSubjectCalendarTeacherName);
    }
    // id holds the first failing lookup; if the date and stageName views are both absent, only
    // date is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
