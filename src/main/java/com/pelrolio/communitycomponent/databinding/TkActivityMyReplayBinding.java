/*
 * Binds tk_activity_my_replay, exposing a RecyclerView and a SmartRefreshLayout from the same
 * layout. inflate inflates without attaching, optionally adds the root to the given parent, then
 * calls bind. bind resolves both ids in turn and throws a NullPointerException with the resource
 * name of the first one not found.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TkActivityMyReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final SmartRefreshLayout notificationRefresh;

  private TkActivityMyReplayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView notificationRecycler,
      @NonNull SmartRefreshLayout notificationRefresh) {
    this.rootView = rootView;
    this.notificationRecycler = notificationRecycler;
    this.notificationRefresh = notificationRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityMyReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityMyReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added via addView after inflation, so parent must
    // not be null. Either way, bind receives the new root.
    View root = inflater.inflate(R.layout.tk_activity_my_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityMyReplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // notification_recycler is resolved before notification_refresh. A null from either jumps past
    // the constructor, leaving id at the lookup that failed.
    missingId: {
      id = R.id.notification_recycler;
      RecyclerView notificationRecycler = rootView.findViewById(id);
      if (notificationRecycler == null) {
        break missingId;
      }

      id = R.id.notification_refresh;
      SmartRefreshLayout notificationRefresh = rootView.findViewById(id);
      if (notificationRefresh == null) {
        break missingId;
      }

      // Both child views were found, so the constructor receives no nulls. The cast needs the root
      // to be a LinearLayout.
      return new TkActivityMyReplayBinding((LinearLayout) rootView, notificationRecycler,
          notificationRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
