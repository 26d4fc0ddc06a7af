/*
 * Binds the mine_fragment_collect_qa layout, whose LinearLayout root holds two RecyclerViews and a
 * SmartRefreshLayout. The refresh layout here is a child looked up by id, not the root. bind
 * resolves mfcq_rv, mfcq_rv_law and mfcq_srl in that order and throws on the first one absent, so
 * a returned binding has all three.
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

public final class MineFragmentCollectQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mfcqRv;

  @NonNull
  public final RecyclerView mfcqRvLaw;

  @NonNull
  public final SmartRefreshLayout mfcqSrl;

  private MineFragmentCollectQaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mfcqRv, @NonNull RecyclerView mfcqRvLaw,
      @NonNull SmartRefreshLayout mfcqSrl) {
    this.rootView = rootView;
    this.mfcqRv = mfcqRv;
    this.mfcqRvLaw = mfcqRvLaw;
    this.mfcqSrl = mfcqSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCollectQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCollectQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies its layout params only; the view joins the
    // parent below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_collect_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCollectQaBinding bind(@NonNull View rootView) {
    // id is set before every lookup so the throw reports the first view not found. For instance, a
    // layout lacking only mfcq_srl passes the first two checks and fails with that id.
    int id;
    missingId: {
      id = R.id.mfcq_rv;
      RecyclerView mfcqRv = (RecyclerView) rootView.findViewById(id);
      if (mfcqRv == null) {
        break missingId;
      }

      id = R.id.mfcq_rv_law;
      RecyclerView mfcqRvLaw = (RecyclerView) rootView.findViewById(id);
      if (mfcqRvLaw == null) {
        break missingId;
      }

      id = R.id.mfcq_srl;
      SmartRefreshLayout mfcqSrl = (SmartRefreshLayout) rootView.findViewById(id);
      if (mfcqSrl == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // instead.
      return new MineFragmentCollectQaBinding((LinearLayout) rootView, mfcqRv, mfcqRvLaw, mfcqSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
