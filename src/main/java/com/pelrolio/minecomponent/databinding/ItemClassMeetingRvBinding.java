/*
 * Gives typed access to the item_class_meeting_rv layout: a LinearLayout root holding five
 * TextViews and one plain View with ID zhanwei. bind looks up the six views by ID in a fixed order
 * and stops at the first missing one. The inflate overloads create the root and pass it to bind.
 * Since the constructor is private, each instance holds six non-null child references.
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

public final class ItemClassMeetingRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so any view class carrying the zhanwei ID satisfies the lookup.
   */
  @NonNull
  public final View zhanwei;

  private ItemClassMeetingRvBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndTime,
      @NonNull TextView tvLive, @NonNull TextView tvReplay, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull View zhanwei) {
    this.rootView = rootView;
    this.tvEndTime = tvEndTime;
    this.tvLive = tvLive;
    this.tvReplay = tvReplay;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.zhanwei = zhanwei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassMeetingRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassMeetingRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToParent false gives the root that parent's layout params
    // without adding it. addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_class_meeting_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassMeetingRvBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The order is tv_end_time, tv_live, tv_replay, tv_start_time, tv_title, zhanwei. If tv_live
    // and zhanwei were both missing, the error would name only tv_live.
    missingId: {
      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zhanwei;
      View zhanwei = rootView.findViewById(id);
      if (zhanwei == null) {
        break missingId;
      }

      // Reached only after all six lookups pass; the cast needs a LinearLayout root.
      return new ItemClassMeetingRvBinding((LinearLayout) rootView, tvEndTime, tvLive, tvReplay,
          tvStartTime, tvTitle, zhanwei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
