/*
 * Binds the mine_fragment_collect layout, whose root is a SmartRefreshLayout, and exposes only its
 * RecyclerView. inflate builds the tree and delegates to bind, which throws if the list is absent.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentCollectBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView classRecyclerView;

  private MineFragmentCollectBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView classRecyclerView) {
    this.rootView = rootView;
    this.classRecyclerView = classRecyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // it is attached manually only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_recyclerView;
      RecyclerView classRecyclerView = (RecyclerView) rootView.findViewById(id);
      // A null result breaks to the throw below, whose message carries the name of
      // class_recyclerView.
      if (classRecyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a SmartRefreshLayout fails with
      // ClassCastException.
      return new MineFragmentCollectBinding((SmartRefreshLayout) rootView, classRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
