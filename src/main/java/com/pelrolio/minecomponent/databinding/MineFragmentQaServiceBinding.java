/*
 * Wraps the mine_fragment_qa_service layout, whose root is a SmartRefreshLayout holding one
 * required RecyclerView, and exposes both through a holder that inflate or bind builds.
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

public final class MineFragmentQaServiceBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView qaRecycler;

  private MineFragmentQaServiceBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView qaRecycler) {
    this.rootView = rootView;
    this.qaRecycler = qaRecycler;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentQaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams from a container and no attachment; the caller must add
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentQaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the SmartRefreshLayout root itself; if attachment is
    // requested, it follows as a separate addView.
    View root = inflater.inflate(R.layout.mine_fragment_qa_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentQaServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // There is only one lookup, so qa_recycler is the only id that can reach the throw below.
    missingId: {
      id = R.id.qa_recycler;
      RecyclerView qaRecycler = rootView.findViewById(id);
      if (qaRecycler == null) {
        break missingId;
      }

      // rootView must itself be a SmartRefreshLayout, or this cast throws ClassCastException.
      return new MineFragmentQaServiceBinding((SmartRefreshLayout) rootView, qaRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
