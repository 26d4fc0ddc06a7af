/*
 * Collects the views of tk_activity_search_new: a search field, a loading frame, an icon, an
 * empty-state container, a list inside a SmartRefreshLayout, and two text views. inflate creates
 * the tree, and bind resolves all eight children by id in a fixed order before building the holder
 * through the private constructor. Every child is required. The first one absent aborts binding
 * with a NullPointerException naming it, and a root that is not a LinearLayout fails on the cast.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TkActivitySearchNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llEmptyRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private TkActivitySearchNewBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etSearch,
      @NonNull FrameLayout flLoading, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llEmptyRoot, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCancle,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flLoading = flLoading;
    this.ivIcon = ivIcon;
    this.llEmptyRoot = llEmptyRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancle = tvCancle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true, the addView below does it, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.tk_activity_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivitySearchNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is et_search, fl_loading, iv_icon, ll_empty_root, recycler_view,
      // refresh_layout, tv_cancle, tv_tips. A layout lacking several of these reports only the
      // earliest.
      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty_root;
      LinearLayout llEmptyRoot = rootView.findViewById(id);
      if (llEmptyRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById is generic, so the assignment casts to the declared type. A view with this id
      // but of another class throws ClassCastException rather than the NullPointerException below.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TkActivitySearchNewBinding((LinearLayout) rootView, etSearch, flLoading, ivIcon,
          llEmptyRoot, recyclerView, refreshLayout, tvCancle, tvTips);
    }
    // Example: if only tv_tips is missing, the first seven lookups pass, id equals R.id.tv_tips,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
