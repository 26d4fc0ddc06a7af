/*
 * Wraps the mine_fragment_package_download_default layout, binding its SmartRefreshLayout and
 * RecyclerView under a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * needs both IDs present and throws a NullPointerException naming the first absent one.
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

public final class MineFragmentPackageDownloadDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout mineRefreshLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private MineFragmentPackageDownloadDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mineRefreshLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.mineRefreshLayout = mineRefreshLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentPackageDownloadDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentPackageDownloadDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the separate addView below attaches the root, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_fragment_package_download_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentPackageDownloadDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // mine_refreshLayout is tried first, so when both views are absent the message names
    // mine_refreshLayout, not recyclerview.
    missingId: {
      id = R.id.mine_refreshLayout;
      SmartRefreshLayout mineRefreshLayout = rootView.findViewById(id);
      if (mineRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MineFragmentPackageDownloadDefaultBinding((LinearLayout) rootView,
          mineRefreshLayout, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
