/*
 * Binds the views of the attendance-manager screen: the month buttons, a content container, the
 * calendar, a list, and the time and count texts. inflate builds the layout and hands its root to
 * bind, which finds seven views by ID before building the object. Several IDs, such as ib_last,
 * my_calendar and recyclerView, are also used by the attendance-log layout. The search is confined
 * to the given root, so each binding gets the views of its own layout.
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

public final class MineActivityAttendanceManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibLast;

  @NonNull
  public final ImageButton ibNext;

  /**
   * A LinearLayout inside the root, separate from the root itself, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CustomCalendar myCalendar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvNum;

  /**
   * All seven views come from bind in the order it looked them up.
   */
  private MineActivityAttendanceManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibLast, @NonNull ImageButton ibNext, @NonNull LinearLayout llContent,
      @NonNull CustomCalendar myCalendar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ibLast = ibLast;
    this.ibNext = ibNext;
    this.llContent = llContent;
    this.myCalendar = myCalendar;
    this.recyclerView = recyclerView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the full overload with a null parent and false. Nothing is attached, and the
   * caller owns the returned root.
   */
  @NonNull
  public static MineActivityAttendanceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAttendanceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false; otherwise the next statement
    // dereferences it.
    View root = inflater.inflate(R.layout.mine_activity_attendance_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAttendanceManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first missing view is reported. A layout lacking both ll_content and tv_num raises
    // an error for ll_content, and tv_num is never searched.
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

      // A LinearLayout nested under the root with this ID; a ViewGroup of another class here
      // throws a ClassCastException.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.my_calendar;
      CustomCalendar myCalendar = rootView.findViewById(id);
      if (myCalendar == null) {
        break missingId;
      }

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

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Casting the root succeeds only for a LinearLayout root, matching the return type of
      // getRoot.
      return new MineActivityAttendanceManagerBinding((LinearLayout) rootView, ibLast, ibNext,
          llContent, myCalendar, recyclerView, tvCurrentTime, tvNum);
    }
    // The message joins the fixed prefix with the resource name, giving "Missing required view
    // with ID: <package>:id/tv_num" when only the count text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
