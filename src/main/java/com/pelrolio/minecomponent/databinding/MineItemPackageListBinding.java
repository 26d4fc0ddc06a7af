/*
 * Gives typed access to the views of the mine_item_package_list layout: one inner LinearLayout and
 * four TextViews, held in final fields next to the LinearLayout root. The inflate overloads build
 * the tree and hand its root to bind. bind checks each child in a fixed order and builds the
 * object only when all five are found.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemPackageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView mineTvInfo;

  @NonNull
  public final TextView mineTvSolve;

  @NonNull
  public final TextView mineTvTime;

  @NonNull
  public final TextView mineTvTitle;

  private MineItemPackageListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView mineTvInfo, @NonNull TextView mineTvSolve, @NonNull TextView mineTvTime,
      @NonNull TextView mineTvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.mineTvInfo = mineTvInfo;
    this.mineTvSolve = mineTvSolve;
    this.mineTvTime = mineTvTime;
    this.mineTvTitle = mineTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters, and the return value is still the layout root. The addView call that follows
    // attaches it only when the caller asks for that.
    View root = inflater.inflate(R.layout.mine_item_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPackageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order written. If several IDs are absent, for example ll_root and
    // mine_tv_time, the first break happens at ll_root, so the exception names that one only.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.mine_tv_info;
      TextView mineTvInfo = rootView.findViewById(id);
      if (mineTvInfo == null) {
        break missingId;
      }

      id = R.id.mine_tv_solve;
      TextView mineTvSolve = rootView.findViewById(id);
      if (mineTvSolve == null) {
        break missingId;
      }

      id = R.id.mine_tv_time;
      TextView mineTvTime = rootView.findViewById(id);
      if (mineTvTime == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView mineTvTitle = rootView.findViewById(id);
      if (mineTvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException instead
      // of returning a binding.
      return new MineItemPackageListBinding((LinearLayout) rootView, llRoot, mineTvInfo,
          mineTvSolve, mineTvTime, mineTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
