/*
 * Holds references to the eight TextViews of the courses item layout under a RelativeLayout root.
 * Both inflate overloads inflate detached, optionally add the root to the given parent, and then
 * call bind. bind looks up the TextViews in the same order as the fields and stops at the first ID
 * that finds nothing, throwing NullPointerException with that ID's resource name. The cast to
 * RelativeLayout happens only once all eight are found.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemCoursesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mineItemComment;

  @NonNull
  public final TextView mineItemDate;

  @NonNull
  public final TextView mineItemLive;

  @NonNull
  public final TextView mineItemLiveTime;

  @NonNull
  public final TextView mineItemName;

  @NonNull
  public final TextView mineItemReplayTime;

  @NonNull
  public final TextView mineItemReturn;

  @NonNull
  public final TextView mineItemTime;

  private MineItemCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mineItemComment, @NonNull TextView mineItemDate,
      @NonNull TextView mineItemLive, @NonNull TextView mineItemLiveTime,
      @NonNull TextView mineItemName, @NonNull TextView mineItemReplayTime,
      @NonNull TextView mineItemReturn, @NonNull TextView mineItemTime) {
    this.rootView = rootView;
    this.mineItemComment = mineItemComment;
    this.mineItemDate = mineItemDate;
    this.mineItemLive = mineItemLive;
    this.mineItemLiveTime = mineItemLiveTime;
    this.mineItemName = mineItemName;
    this.mineItemReplayTime = mineItemReplayTime;
    this.mineItemReturn = mineItemReturn;
    this.mineItemTime = mineItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is in no view hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root rather than the parent. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mine_item_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemCoursesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming that
    // view. For example, if mine_item_live is missing, id equals R.id.mine_item_live and the five
    // later lookups never run.
    missingId: {
      id = R.id.mine_item_comment;
      TextView mineItemComment = rootView.findViewById(id);
      if (mineItemComment == null) {
        break missingId;
      }

      id = R.id.mine_item_date;
      TextView mineItemDate = rootView.findViewById(id);
      if (mineItemDate == null) {
        break missingId;
      }

      id = R.id.mine_item_live;
      TextView mineItemLive = rootView.findViewById(id);
      if (mineItemLive == null) {
        break missingId;
      }

      id = R.id.mine_item_live_time;
      TextView mineItemLiveTime = rootView.findViewById(id);
      if (mineItemLiveTime == null) {
        break missingId;
      }

      id = R.id.mine_item_name;
      TextView mineItemName = rootView.findViewById(id);
      if (mineItemName == null) {
        break missingId;
      }

      id = R.id.mine_item_replay_time;
      TextView mineItemReplayTime = rootView.findViewById(id);
      if (mineItemReplayTime == null) {
        break missingId;
      }

      id = R.id.mine_item_return;
      TextView mineItemReturn = rootView.findViewById(id);
      if (mineItemReturn == null) {
        break missingId;
      }

      id = R.id.mine_item_time;
      TextView mineItemTime = rootView.findViewById(id);
      if (mineItemTime == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a layout with a root that is not a
      // RelativeLayout fails with ClassCastException rather than a missing-view error.
      return new MineItemCoursesBinding((RelativeLayout) rootView, mineItemComment, mineItemDate,
          mineItemLive, mineItemLiveTime, mineItemName, mineItemReplayTime, mineItemReturn,
          mineItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
