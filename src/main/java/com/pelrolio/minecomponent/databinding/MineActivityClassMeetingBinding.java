/*
 * Binds mine_activity_class_meeting, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, to final fields. Each inflate call inflates without attaching, adds the root
 * to the parent only when asked, and hands the root to bind. bind looks up both ids in order and
 * throws, naming the first one that is absent.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineActivityClassMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mineClassMeetingRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MineActivityClassMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mineClassMeetingRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mineClassMeetingRv = mineClassMeetingRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityClassMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityClassMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_class_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityClassMeetingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if both views are missing, the exception names
      // mine_class_meeting_rv, the first one checked.
      id = R.id.mine_class_meeting_rv;
      RecyclerView mineClassMeetingRv = rootView.findViewById(id);
      if (mineClassMeetingRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById is generic, so the view is cast to SmartRefreshLayout at this assignment. An
      // element of another type under this id throws ClassCastException rather than the
      // missing-view error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MineActivityClassMeetingBinding((LinearLayout) rootView, mineClassMeetingRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
