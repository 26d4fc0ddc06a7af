/*
 * Binds one row of the attendance-manager list, held in a BLConstraintLayout. The row has four
 * TextViews whose IDs start with tv_base, four more named for name, phone, record time and score,
 * and a BLTextView for status. inflate builds the row and passes it to bind. bind searches for the
 * nine IDs in order and builds the object only if none is missing.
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

public final class MineActivityAttendanceManagerItemBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * This and the next three fields share the tv_base prefix, while tvName to tvScore use plain
   * IDs. Each is a separate view and must be present in the row.
   */
  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvBasePhone;

  @NonNull
  public final TextView tvBaseRecordTime;

  @NonNull
  public final TextView tvBaseScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvScore;

  /**
   * The only field typed as BLTextView, so the view under tv_status must be of that class.
   */
  @NonNull
  public final BLTextView tvStatus;

  /**
   * Private, and fed only by bind once all nine views are found. The fields are final and cannot
   * be reassigned afterwards.
   */
  private MineActivityAttendanceManagerItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvBase, @NonNull TextView tvBasePhone, @NonNull TextView tvBaseRecordTime,
      @NonNull TextView tvBaseScore, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRecordTime, @NonNull TextView tvScore, @NonNull BLTextView tvStatus) {
    this.rootView = rootView;
    this.tvBase = tvBase;
    this.tvBasePhone = tvBasePhone;
    this.tvBaseRecordTime = tvBaseRecordTime;
    this.tvBaseScore = tvBaseScore;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRecordTime = tvRecordTime;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row's layout_ attributes are not turned into layout
   * parameters until it is added to a container.
   */
  @NonNull
  public static MineActivityAttendanceManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAttendanceManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned View is always the row's own root and never the
    // parent. That is the view bind casts.
    View root = inflater.inflate(R.layout.mine_activity_attendance_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAttendanceManagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A search returning null skips every later lookup and the constructor. For example, a row
    // missing tv_phone never searches tv_record_time, tv_score or tv_status.
    missingId: {
      id = R.id.tv_base;
      TextView tvBase = rootView.findViewById(id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_base_phone;
      TextView tvBasePhone = rootView.findViewById(id);
      if (tvBasePhone == null) {
        break missingId;
      }

      id = R.id.tv_base_record_time;
      TextView tvBaseRecordTime = rootView.findViewById(id);
      if (tvBaseRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_base_score;
      TextView tvBaseScore = rootView.findViewById(id);
      if (tvBaseScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Searched last, so a row missing both tv_base and tv_status reports tv_base.
      id = R.id.tv_status;
      BLTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Needs the row's root to be a BLConstraintLayout; any other class fails this cast.
      return new MineActivityAttendanceManagerItemBinding((BLConstraintLayout) rootView, tvBase,
          tvBasePhone, tvBaseRecordTime, tvBaseScore, tvName, tvPhone, tvRecordTime, tvScore,
          tvStatus);
    }
    // Converts the ID saved at the break into its name, for example "<package>:id/tv_status", so
    // the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
