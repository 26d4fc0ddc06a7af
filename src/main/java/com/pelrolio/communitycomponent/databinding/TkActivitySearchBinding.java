/*
 * Holds typed references to the search screen's views, found once from an inflated root. The
 * inflate methods inflate the layout and pass the root to bind. bind looks up each required child
 * by ID and builds the instance only when every one is found; otherwise it throws. The root must
 * be a LinearLayout, because bind casts it to one.
 */
package com.pelrolio.communitycomponent.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TkActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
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
   * Private, so instances come only from bind, after every view was found non-null.
   */
  private TkActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etSearch,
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
  public static TkActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand when asked. The parent is still
    // passed so the root gets layout params from it. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tk_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view breaks out with it for the error.
    int id;
    String missingName;
    // Any failed lookup leaves the labeled block and skips the return. For example, if tv_tips is
    // absent, all earlier steps pass, missingName is "tvTips" and the message reads "Missing
    // required view with ID: tvTips".
    missingId: {
      id = R.id.et_search;
      missingName = "etSearch";
      ClearEditText etSearch = (ClearEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      missingName = "flLoading";
      FrameLayout flLoading = (FrameLayout) rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      missingName = "ivIcon";
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty_root;
      missingName = "llEmptyRoot";
      LinearLayout llEmptyRoot = (LinearLayout) rootView.findViewById(id);
      if (llEmptyRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingName = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      missingName = "tvCancle";
      TextView tvCancle = (TextView) rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      missingName = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new TkActivitySearchBinding((LinearLayout) rootView, etSearch, flLoading, ivIcon,
          llEmptyRoot, recyclerView, refreshLayout, tvCancle, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
