/*
 * Binds the views of the attendance-log screen: the two month buttons, the calendar, a list, and
 * the time, name and score texts. Callers create it through inflate, or call bind on a layout they
 * already inflated. bind searches for each ID in turn and builds the object only when all seven
 * are present. On the first view it cannot find, it throws a NullPointerException that names that
 * resource.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.CustomCalendar;
import com.pelrolio.minecomponent.R;

public final class MineActivityAttendanceLogBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, which bind gets by casting the root
   * it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibLast;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final CustomCalendar myCalendar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  /**
   * Takes views that bind has already checked; nothing here checks them again, so calls must go
   * through bind.
   */
  private MineActivityAttendanceLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibLast, @NonNull ImageButton ibNext, @NonNull CustomCalendar myCalendar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCurrentTime, @NonNull TextView tvName,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ibLast = ibLast;
    this.ibNext = ibNext;
    this.myCalendar = myCalendar;
    this.recyclerView = recyclerView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and nothing attached; the caller places the returned root,
   * for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static MineActivityAttendanceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAttendanceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is fixed at false. Attaching goes through the branch below so
    // that bind always gets the layout's own root. With true, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.mine_activity_attendance_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAttendanceLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these lookups sets which ID is reported when several are missing: with both
    // ib_next and tv_score absent, the error names ib_next.
    missingId: {
      id = R.id.ib_last;
      ImageButton ibLast = rootView.findViewById(id);
      if (ibLast == null) {
        break missingId;
      }

      id = R.id.ib_next;
      ImageButton ibNext = rootView.findViewById(id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.my_calendar;
      CustomCalendar myCalendar = rootView.findViewById(id);
      if (myCalendar == null) {
        break missingId;
      }

      // The search runs through rootView and its descendants, so a view with this ID anywhere
      // inside the layout satisfies it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class throws a ClassCastException here,
      // after all seven lookups have passed.
      return new MineActivityAttendanceLogBinding((LinearLayout) rootView, ibLast, ibNext,
          myCalendar, recyclerView, tvCurrentTime, tvName, tvScore);
    }
    // getResourceName turns the saved int ID back into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
