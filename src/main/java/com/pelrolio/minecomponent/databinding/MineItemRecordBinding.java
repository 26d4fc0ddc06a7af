/*
 * Binds a layout with a LinearLayout root to six required children: a nested LinearLayout, a
 * Button and four TextViews. inflate builds the tree and defers to bind, which checks the ids one
 * by one in a fixed order and returns a new instance only after all six are found. If any is
 * absent it stops at the first one, so with two missing views the message names only the earlier
 * one in the order below.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final Button recordButton;

  @NonNull
  public final TextView recordTvEndTime;

  @NonNull
  public final TextView recordTvName;

  @NonNull
  public final TextView recordTvStartTime;

  @NonNull
  public final TextView recordTvTips;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private MineItemRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull Button recordButton, @NonNull TextView recordTvEndTime,
      @NonNull TextView recordTvName, @NonNull TextView recordTvStartTime,
      @NonNull TextView recordTvTips) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.recordButton = recordButton;
    this.recordTvEndTime = recordTvEndTime;
    this.recordTvName = recordTvName;
    this.recordTvStartTime = recordTvStartTime;
    this.recordTvTips = recordTvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never attaches; a non-null parent only provides layout params.
    // attachToParent true requires parent to be non-null for addView below.
    View root = inflater.inflate(R.layout.mine_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemRecordBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in id for the error below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so ll_root may match any view in the
      // tree, including the root itself if it carries that id.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_tv_end_time;
      TextView recordTvEndTime = rootView.findViewById(id);
      if (recordTvEndTime == null) {
        break missingId;
      }

      id = R.id.record_tv_name;
      TextView recordTvName = rootView.findViewById(id);
      if (recordTvName == null) {
        break missingId;
      }

      id = R.id.record_tv_start_time;
      TextView recordTvStartTime = rootView.findViewById(id);
      if (recordTvStartTime == null) {
        break missingId;
      }

      id = R.id.record_tv_tips;
      TextView recordTvTips = rootView.findViewById(id);
      if (recordTvTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the root passed here is kept separately
      // from llRoot, which is whatever view carries ll_root.
      return new MineItemRecordBinding((LinearLayout) rootView, llRoot, recordButton,
          recordTvEndTime, recordTvName, recordTvStartTime, recordTvTips);
    }
    // Only reachable through a break, with id set to the first lookup that failed; for example,
    // record_button when ll_root was found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
