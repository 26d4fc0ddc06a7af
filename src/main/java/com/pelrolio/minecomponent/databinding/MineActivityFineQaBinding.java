/*
 * Binds the mine_activity_fine_qa layout into typed fields: a LinearLayout root holding two
 * RecyclerViews and a SmartRefreshLayout. inflate builds the tree and always returns through bind.
 * bind resolves mafq_law_rv, mafq_recycler and mafq_srl in that order, and returns the binding or
 * throws naming the first id it could not find.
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

public final class MineActivityFineQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mafqLawRv;

  @NonNull
  public final RecyclerView mafqRecycler;

  @NonNull
  public final SmartRefreshLayout mafqSrl;

  /**
   * mafqLawRv and mafqRecycler share a type, so their order here must match the order bind passes
   * them, or the fields would hold each other's views.
   */
  private MineActivityFineQaBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mafqLawRv,
      @NonNull RecyclerView mafqRecycler, @NonNull SmartRefreshLayout mafqSrl) {
    this.rootView = rootView;
    this.mafqLawRv = mafqLawRv;
    this.mafqRecycler = mafqRecycler;
    this.mafqSrl = mafqSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFineQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFineQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching happens only through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_fine_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFineQaBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mafq_law_rv;
      // Both RecyclerViews are looked up by their own ids, so the layout must declare both even if
      // one is unused.
      RecyclerView mafqLawRv = rootView.findViewById(id);
      if (mafqLawRv == null) {
        break missingId;
      }

      id = R.id.mafq_recycler;
      RecyclerView mafqRecycler = rootView.findViewById(id);
      if (mafqRecycler == null) {
        break missingId;
      }

      id = R.id.mafq_srl;
      SmartRefreshLayout mafqSrl = rootView.findViewById(id);
      if (mafqSrl == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // here.
      return new MineActivityFineQaBinding((LinearLayout) rootView, mafqLawRv, mafqRecycler,
          mafqSrl);
    }
    // Reached only after a break. For example, a missing mafq_srl with both RecyclerViews present
    // yields a message naming mafq_srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
