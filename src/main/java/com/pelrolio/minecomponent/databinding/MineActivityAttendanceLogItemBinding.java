/*
 * Binds one item row of the attendance log. The row is a BLConstraintLayout holding a status text
 * and two time texts. inflate builds the row and passes its root to bind. bind finds the three
 * views by ID and fails with the first missing one.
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class MineActivityAttendanceLogItemBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout rather than a platform layout, and getRoot returns that type too.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * BLTextView, unlike the two plain TextViews, so a plain TextView under tv_status fails the cast
   * in bind.
   */
  @NonNull
  public final BLTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  private MineActivityAttendanceLogItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTimeName) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAttendanceLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * In a list adapter the usual call passes the list as parent with false. The row then gets its
   * layout parameters without being added, and the list attaches it later.
   */
  @NonNull
  public static MineActivityAttendanceLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_attendance_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAttendanceLogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it holds exactly the ID that returned
    // null, such as tv_time when only that view is missing.
    missingId: {
      id = R.id.tv_status;
      BLTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_name;
      TextView tvTimeName = rootView.findViewById(id);
      if (tvTimeName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a BLConstraintLayout.
      return new MineActivityAttendanceLogItemBinding((BLConstraintLayout) rootView, tvStatus,
          tvTime, tvTimeName);
    }
    // Reached only through a break, since the labeled block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
