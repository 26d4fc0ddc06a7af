/*
 * Binds a layout whose root is a SmartRefreshLayout containing four required views: two
 * LinearLayouts, a RecyclerView and a TextView. The inflate overloads build the root view and hand
 * it to bind. bind resolves the children in a fixed order and builds the holder only when all four
 * are present. Every reference is final, so a holder stays tied to the view tree it was bound
 * against.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentCtbXbBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to SmartRefreshLayout
   * so callers can reach the refresh layout without a cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout mfcxEmpty;

  @NonNull
  public final LinearLayout mfcxParent;

  @NonNull
  public final RecyclerView mfcxRv;

  @NonNull
  public final TextView mfcxTips;

  private MineFragmentCtbXbBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout mfcxEmpty, @NonNull LinearLayout mfcxParent,
      @NonNull RecyclerView mfcxRv, @NonNull TextView mfcxTips) {
    this.rootView = rootView;
    this.mfcxEmpty = mfcxEmpty;
    this.mfcxParent = mfcxParent;
    this.mfcxRv = mfcxRv;
    this.mfcxTips = mfcxTips;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCtbXbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCtbXbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params suited to parent
    // while the method still returns that root.
    View root = inflater.inflate(R.layout.mine_fragment_ctb_xb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCtbXbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order mfcx_empty, mfcx_parent, mfcx_rv, mfcx_tips and stop at the first
    // null. A layout lacking both mfcx_rv and mfcx_tips therefore reports only mfcx_rv.
    missingId: {
      id = R.id.mfcx_empty;
      LinearLayout mfcxEmpty = rootView.findViewById(id);
      if (mfcxEmpty == null) {
        break missingId;
      }

      id = R.id.mfcx_parent;
      LinearLayout mfcxParent = rootView.findViewById(id);
      if (mfcxParent == null) {
        break missingId;
      }

      id = R.id.mfcx_rv;
      RecyclerView mfcxRv = rootView.findViewById(id);
      if (mfcxRv == null) {
        break missingId;
      }

      id = R.id.mfcx_tips;
      TextView mfcxTips = rootView.findViewById(id);
      if (mfcxTips == null) {
        break missingId;
      }

      // The root must itself be a SmartRefreshLayout, or this cast throws ClassCastException.
      return new MineFragmentCtbXbBinding((SmartRefreshLayout) rootView, mfcxEmpty, mfcxParent,
          mfcxRv, mfcxTips);
    }
    // id still holds the lookup that failed, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
