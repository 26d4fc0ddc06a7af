/*
 * Binds the views of the mine_fragment_package_answer_list layout to typed, final fields so
 * callers need no lookups of their own. Both inflate overloads build the tree from that layout and
 * hand its root to bind. bind finds each child by ID, stops at the first one absent, and otherwise
 * passes all of them to the private constructor. bind can also be called on a tree inflated
 * elsewhere, as long as its root is a LinearLayout containing every required ID.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentPackageAnswerListBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; it is set once, from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final ListView mineListView;

  @NonNull
  public final SmartRefreshLayout mineRefreshLayout;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNew;

  private MineFragmentPackageAnswerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClassify, @NonNull ListView mineListView,
      @NonNull SmartRefreshLayout mineRefreshLayout, @NonNull TextView tvHot,
      @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.llClassify = llClassify;
    this.mineListView = mineListView;
    this.mineRefreshLayout = mineRefreshLayout;
    this.tvHot = tvHot;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentPackageAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentPackageAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, and
    // passing true with a null parent fails with NullPointerException there.
    View root = inflater.inflate(R.layout.mine_fragment_package_answer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentPackageAnswerListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves id holding the lookup that just failed: if ll_classify is found but
    // mine_listView is not, the exception names mine_listView.
    missingId: {
      id = R.id.ll_classify;
      LinearLayout llClassify = rootView.findViewById(id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.mine_listView;
      ListView mineListView = rootView.findViewById(id);
      if (mineListView == null) {
        break missingId;
      }

      id = R.id.mine_refreshLayout;
      SmartRefreshLayout mineRefreshLayout = rootView.findViewById(id);
      if (mineRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new MineFragmentPackageAnswerListBinding((LinearLayout) rootView, llClassify,
          mineListView, mineRefreshLayout, tvHot, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
