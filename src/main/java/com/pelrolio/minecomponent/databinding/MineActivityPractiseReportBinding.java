/*
 * Binds the mine_activity_practise_report layout, whose LinearLayout root contains a RecyclerView
 * and a SmartRefreshLayout. inflate creates the tree and passes its root to bind. bind finds both
 * views by id and builds the instance only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class MineActivityPractiseReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView prRecycler;

  @NonNull
  public final SmartRefreshLayout prRecyclerParent;

  private MineActivityPractiseReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView prRecycler, @NonNull SmartRefreshLayout prRecyclerParent) {
    this.rootView = rootView;
    this.prRecycler = prRecycler;
    this.prRecyclerParent = prRecyclerParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPractiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPractiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_practise_report, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is invoked on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPractiseReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // pr_recycler is checked before pr_recycler_parent, so when both are missing only pr_recycler
    // is reported.
    missingId: {
      id = R.id.pr_recycler;
      RecyclerView prRecycler = rootView.findViewById(id);
      if (prRecycler == null) {
        break missingId;
      }

      id = R.id.pr_recycler_parent;
      SmartRefreshLayout prRecyclerParent = rootView.findViewById(id);
      if (prRecyclerParent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new MineActivityPractiseReportBinding((LinearLayout) rootView, prRecycler,
          prRecyclerParent);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
