/*
 * Binds the mine_fragment_collect_handout layout, whose LinearLayout root holds two RecyclerViews
 * and a SmartRefreshLayout. Here the refresh layout is a child found by id, not the root. bind
 * checks mfch_rv, mfch_rv_law and mfch_srl in that order and throws on the first that is missing.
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

public final class MineFragmentCollectHandoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mfchRv;

  @NonNull
  public final RecyclerView mfchRvLaw;

  @NonNull
  public final SmartRefreshLayout mfchSrl;

  private MineFragmentCollectHandoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mfchRv, @NonNull RecyclerView mfchRvLaw,
      @NonNull SmartRefreshLayout mfchSrl) {
    this.rootView = rootView;
    this.mfchRv = mfchRv;
    this.mfchRvLaw = mfchRvLaw;
    this.mfchSrl = mfchSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCollectHandoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCollectHandoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the manual addView below runs only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.mine_fragment_collect_handout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCollectHandoutBinding bind(@NonNull View rootView) {
    // id always holds the most recently requested view. If mfch_rv is found but mfch_rv_law is
    // not, the break leaves id at mfch_rv_law, and the message names it; mfch_srl is never looked
    // up.
    int id;
    missingId: {
      id = R.id.mfch_rv;
      RecyclerView mfchRv = (RecyclerView) rootView.findViewById(id);
      if (mfchRv == null) {
        break missingId;
      }

      id = R.id.mfch_rv_law;
      RecyclerView mfchRvLaw = (RecyclerView) rootView.findViewById(id);
      if (mfchRvLaw == null) {
        break missingId;
      }

      id = R.id.mfch_srl;
      SmartRefreshLayout mfchSrl = (SmartRefreshLayout) rootView.findViewById(id);
      if (mfchSrl == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new MineFragmentCollectHandoutBinding((LinearLayout) rootView, mfchRv, mfchRvLaw,
          mfchSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
