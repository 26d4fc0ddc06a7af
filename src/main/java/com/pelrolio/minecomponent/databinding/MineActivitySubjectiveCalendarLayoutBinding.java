/*
 * Binds the mine_activity_subjective_calendar_layout views, a MineCourseCalendar, a TextView, two
 * ImageViews and a RecyclerView, to typed final fields under a LinearLayout root. The inflate
 * overloads inflate the layout and pass its root to bind, which looks up five child IDs in order
 * and throws on the first one that is missing. One field, mineSubjectiveCalendarRoot, is never
 * looked up: it is the root view itself, so it and getRoot return the same object.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.widgets.MineCourseCalendar;

public final class MineActivitySubjectiveCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineCourseCalendar mineSubjectiveCalendar;

  @NonNull
  public final TextView mineSubjectiveCalendarCurrentDate;

  /**
   * Same object as rootView; it has no lookup or null check of its own.
   */
  @NonNull
  public final LinearLayout mineSubjectiveCalendarRoot;

  @NonNull
  public final ImageView mineSubjectiveCalendarToLastMonth;

  @NonNull
  public final ImageView mineSubjectiveCalendarToNextMonth;

  @NonNull
  public final RecyclerView mineSubjectiveRecyclerView;

  private MineActivitySubjectiveCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MineCourseCalendar mineSubjectiveCalendar,
      @NonNull TextView mineSubjectiveCalendarCurrentDate,
      @NonNull LinearLayout mineSubjectiveCalendarRoot,
      @NonNull ImageView mineSubjectiveCalendarToLastMonth,
      @NonNull ImageView mineSubjectiveCalendarToNextMonth,
      @NonNull RecyclerView mineSubjectiveRecyclerView) {
    this.rootView = rootView;
    this.mineSubjectiveCalendar = mineSubjectiveCalendar;
    this.mineSubjectiveCalendarCurrentDate = mineSubjectiveCalendarCurrentDate;
    this.mineSubjectiveCalendarRoot = mineSubjectiveCalendarRoot;
    this.mineSubjectiveCalendarToLastMonth = mineSubjectiveCalendarToLastMonth;
    this.mineSubjectiveCalendarToNextMonth = mineSubjectiveCalendarToNextMonth;
    this.mineSubjectiveRecyclerView = mineSubjectiveRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static MineActivitySubjectiveCalendarLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubjectiveCalendarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only shapes the layout
    // params and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.mine_activity_subjective_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubjectiveCalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID that just failed and skips the remaining lookups, so the
    // exception after the block names the first missing view.
    missingId: {
      id = R.id.mine_subjective_calendar;
      MineCourseCalendar mineSubjectiveCalendar = rootView.findViewById(id);
      if (mineSubjectiveCalendar == null) {
        break missingId;
      }

      id = R.id.mine_subjective_calendar_currentDate;
      TextView mineSubjectiveCalendarCurrentDate = rootView.findViewById(id);
      if (mineSubjectiveCalendarCurrentDate == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. The cast throws ClassCastException if
      // the root is not a LinearLayout, before the remaining three lookups run.
      LinearLayout mineSubjectiveCalendarRoot = (LinearLayout) rootView;

      id = R.id.mine_subjective_calendar_toLastMonth;
      ImageView mineSubjectiveCalendarToLastMonth = rootView.findViewById(id);
      if (mineSubjectiveCalendarToLastMonth == null) {
        break missingId;
      }

      id = R.id.mine_subjective_calendar_toNextMonth;
      ImageView mineSubjectiveCalendarToNextMonth = rootView.findViewById(id);
      if (mineSubjectiveCalendarToNextMonth == null) {
        break missingId;
      }

      id = R.id.mine_subjective_recyclerView;
      RecyclerView mineSubjectiveRecyclerView = rootView.findViewById(id);
      if (mineSubjectiveRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for rootView, so rootView and
      // mineSubjectiveCalendarRoot refer to the same instance.
      return new MineActivitySubjectiveCalendarLayoutBinding((LinearLayout) rootView,
          mineSubjectiveCalendar, mineSubjectiveCalendarCurrentDate, mineSubjectiveCalendarRoot,
          mineSubjectiveCalendarToLastMonth, mineSubjectiveCalendarToNextMonth,
          mineSubjectiveRecyclerView);
    }
    // Reached only through a break. The package:type/entry resource name makes the message point
    // at the exact ID that lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
