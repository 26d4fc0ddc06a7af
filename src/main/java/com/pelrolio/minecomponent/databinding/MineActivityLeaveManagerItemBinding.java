/*
 * Binds a layout whose root is a BLConstraintLayout to sixteen typed children: one LinearLayout,
 * three BLTextView views and twelve TextView views. Both inflate overloads pass the inflated root
 * to bind, which can also be called directly on a view inflated elsewhere. bind resolves the ids
 * in the alphabetical order of their names and stops at the first one findViewById cannot find, so
 * the exception names a single view even when several are absent. A returned instance therefore
 * never holds a null child.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class MineActivityLeaveManagerItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns BLConstraintLayout rather than View, so callers
   * reach the concrete root without a cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final BLTextView tvAgree;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvBaseEndTime;

  @NonNull
  public final TextView tvBasePhone;

  @NonNull
  public final TextView tvBaseReason;

  @NonNull
  public final TextView tvBaseStartTime;

  @NonNull
  public final TextView tvBaseSubmitTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final BLTextView tvReject;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final BLTextView tvStatus;

  @NonNull
  public final TextView tvSubmitTime;

  private MineActivityLeaveManagerItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull LinearLayout llOperate, @NonNull BLTextView tvAgree, @NonNull TextView tvBase,
      @NonNull TextView tvBaseEndTime, @NonNull TextView tvBasePhone,
      @NonNull TextView tvBaseReason, @NonNull TextView tvBaseStartTime,
      @NonNull TextView tvBaseSubmitTime, @NonNull TextView tvEndTime, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvReason, @NonNull BLTextView tvReject,
      @NonNull TextView tvStartTime, @NonNull BLTextView tvStatus,
      @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.llOperate = llOperate;
    this.tvAgree = tvAgree;
    this.tvBase = tvBase;
    this.tvBaseEndTime = tvBaseEndTime;
    this.tvBasePhone = tvBasePhone;
    this.tvBaseReason = tvBaseReason;
    this.tvBaseStartTime = tvBaseStartTime;
    this.tvBaseSubmitTime = tvBaseSubmitTime;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReason = tvReason;
    this.tvReject = tvReject;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLeaveManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and nothing is attached;
    // whoever receives getRoot must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLeaveManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. Passing true there would make it return parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.mine_activity_leave_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLeaveManagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Only error reporting depends on this order: if both ll_operate and tv_status are absent,
      // the break fires while id still holds ll_operate, so that is the name thrown.
      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      // findViewById returns a generic type that is cast at this assignment. A view with this id
      // but of another class therefore throws ClassCastException here instead of reaching the null
      // check.
      BLTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = rootView.findViewById(id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_base_end_time;
      TextView tvBaseEndTime = rootView.findViewById(id);
      if (tvBaseEndTime == null) {
        break missingId;
      }

      id = R.id.tv_base_phone;
      TextView tvBasePhone = rootView.findViewById(id);
      if (tvBasePhone == null) {
        break missingId;
      }

      id = R.id.tv_base_reason;
      TextView tvBaseReason = rootView.findViewById(id);
      if (tvBaseReason == null) {
        break missingId;
      }

      id = R.id.tv_base_start_time;
      TextView tvBaseStartTime = rootView.findViewById(id);
      if (tvBaseStartTime == null) {
        break missingId;
      }

      id = R.id.tv_base_submit_time;
      TextView tvBaseSubmitTime = rootView.findViewById(id);
      if (tvBaseSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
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

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      BLTextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BLTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a BLConstraintLayout; any other root type
      // fails here with ClassCastException even after all sixteen children were found.
      return new MineActivityLeaveManagerItemBinding((BLConstraintLayout) rootView, llOperate,
          tvAgree, tvBase, tvBaseEndTime, tvBasePhone, tvBaseReason, tvBaseStartTime,
          tvBaseSubmitTime, tvEndTime, tvName, tvPhone, tvReason, tvReject, tvStartTime, tvStatus,
          tvSubmitTime);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_status yields a message
    // ending in id/tv_status rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
