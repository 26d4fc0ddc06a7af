/*
 * Binds the record screen's views. inflate creates the LinearLayout-rooted layout, and bind
 * resolves its five required child views, returning a binding only when all of them are present.
 * Otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineActivityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyData;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final ListView mineRecordLv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MineActivityRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyData, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llNothing, @NonNull ListView mineRecordLv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.flRoot = flRoot;
    this.llNothing = llNothing;
    this.mineRecordLv = mineRecordLv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the inflated root, not the parent, is what bind
    // receives. A true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.mine_activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // For example, with empty_data and fl_root found but ll_nothing absent, the third break leaves
    // id at R.id.ll_nothing, and the throw below names that resource.
    missingId: {
      id = R.id.empty_data;
      LinearLayout emptyData = rootView.findViewById(id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.mine_record_lv;
      ListView mineRecordLv = rootView.findViewById(id);
      if (mineRecordLv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view with this id must be a SmartRefreshLayout or a subclass; otherwise the implicit
      // cast at this assignment throws ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups and matches getRoot's return type.
      return new MineActivityRecordBinding((LinearLayout) rootView, emptyData, flRoot, llNothing,
          mineRecordLv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
