/*
 * Wraps the mine_activity_my_collect layout, exposing its root LinearLayout, a RecyclerView and a
 * SmartRefreshLayout as final fields. Both inflate overloads end in bind, which can also take an
 * already inflated root. bind returns a binding only when every child is found, and otherwise
 * throws a NullPointerException naming the first absent ID.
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

public final class MineActivityMyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mineMyCollectRecycler;

  @NonNull
  public final SmartRefreshLayout mineMyCollectRoot;

  private MineActivityMyCollectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mineMyCollectRecycler, @NonNull SmartRefreshLayout mineMyCollectRoot) {
    this.rootView = rootView;
    this.mineMyCollectRecycler = mineMyCollectRecycler;
    this.mineMyCollectRoot = mineMyCollectRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters; the addView
    // below attaches, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMyCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view; with the recycler
    // found but no refresh layout, id ends at R.id.mine_my_collect_root.
    missingId: {
      id = R.id.mine_my_collect_recycler;
      RecyclerView mineMyCollectRecycler = (RecyclerView) rootView.findViewById(id);
      if (mineMyCollectRecycler == null) {
        break missingId;
      }

      id = R.id.mine_my_collect_root;
      SmartRefreshLayout mineMyCollectRoot = (SmartRefreshLayout) rootView.findViewById(id);
      if (mineMyCollectRoot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new MineActivityMyCollectBinding((LinearLayout) rootView, mineMyCollectRecycler,
          mineMyCollectRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
