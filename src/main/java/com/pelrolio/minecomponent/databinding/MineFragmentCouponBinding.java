/*
 * Binds the mine_fragment_coupon layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. inflate builds the tree and delegates to bind, which requires the RecyclerView.
 * The root is exposed both through getRoot() and as mineFragmentSmartRefreshLayout.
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

public final class MineFragmentCouponBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView mineFragmentRecyclerView;

  /**
   * Holds the same reference as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final SmartRefreshLayout mineFragmentSmartRefreshLayout;

  private MineFragmentCouponBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView mineFragmentRecyclerView,
      @NonNull SmartRefreshLayout mineFragmentSmartRefreshLayout) {
    this.rootView = rootView;
    this.mineFragmentRecyclerView = mineFragmentRecyclerView;
    this.mineFragmentSmartRefreshLayout = mineFragmentSmartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params; it is attached
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mine_fragment_recyclerView;
      RecyclerView mineFragmentRecyclerView = (RecyclerView) rootView.findViewById(id);
      // A missing RecyclerView breaks out of the block past the return, reaching the throw with id
      // still set to mine_fragment_recyclerView.
      if (mineFragmentRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException after
      // the RecyclerView check has passed.
      SmartRefreshLayout mineFragmentSmartRefreshLayout = (SmartRefreshLayout) rootView;

      return new MineFragmentCouponBinding((SmartRefreshLayout) rootView, mineFragmentRecyclerView,
          mineFragmentSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
