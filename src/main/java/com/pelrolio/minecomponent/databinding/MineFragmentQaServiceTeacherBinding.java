/*
 * Holds the LinearLayout root of mine_fragment_qa_service_teacher plus two RecyclerViews and a
 * SmartRefreshLayout found beneath it. inflate builds the tree and hands its root to bind. bind
 * resolves the three ids in a fixed order and fails fast on the first one that is absent. Here the
 * SmartRefreshLayout is a descendant looked up by id, not the root as in the qa_service layout.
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

public final class MineFragmentQaServiceTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mfqstLawRv and mfqstRecycler share the RecyclerView type, so swapping their ids in the layout
   * would still bind without error; only the id tells them apart.
   */
  @NonNull
  public final RecyclerView mfqstLawRv;

  @NonNull
  public final RecyclerView mfqstRecycler;

  @NonNull
  public final SmartRefreshLayout mfqstSrl;

  private MineFragmentQaServiceTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mfqstLawRv, @NonNull RecyclerView mfqstRecycler,
      @NonNull SmartRefreshLayout mfqstSrl) {
    this.rootView = rootView;
    this.mfqstLawRv = mfqstLawRv;
    this.mfqstRecycler = mfqstRecycler;
    this.mfqstSrl = mfqstSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentQaServiceTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentQaServiceTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root. The parent only contributes
    // LayoutParams until the optional addView.
    View root = inflater.inflate(R.layout.mine_fragment_qa_service_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentQaServiceTeacherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Order matters for reporting. mfqst_law_rv is tried first, so if it and mfqst_srl are both
    // missing, the message names mfqst_law_rv.
    missingId: {
      id = R.id.mfqst_law_rv;
      RecyclerView mfqstLawRv = rootView.findViewById(id);
      if (mfqstLawRv == null) {
        break missingId;
      }

      id = R.id.mfqst_recycler;
      RecyclerView mfqstRecycler = rootView.findViewById(id);
      if (mfqstRecycler == null) {
        break missingId;
      }

      id = R.id.mfqst_srl;
      SmartRefreshLayout mfqstSrl = rootView.findViewById(id);
      if (mfqstSrl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type or binding throws
      // ClassCastException.
      return new MineFragmentQaServiceTeacherBinding((LinearLayout) rootView, mfqstLawRv,
          mfqstRecycler, mfqstSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
