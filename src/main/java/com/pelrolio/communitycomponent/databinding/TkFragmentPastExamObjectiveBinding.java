/*
 * Binds the past-exam objective list layout to typed fields. inflate builds the view tree from its
 * layout resource and passes the root to bind. bind finds the empty-state view, the
 * SmartRefreshLayout and the RecyclerView by id and wraps them with the root in a new instance. It
 * stops at the first id it cannot find and throws a NullPointerException naming it, so a returned
 * binding never holds a null view.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 历年真题客观题列表
 */
public final class TkFragmentPastExamObjectiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View pastExamObjectiveEmptyLayout;

  @NonNull
  public final SmartRefreshLayout pastExamObjectiveRefresh;

  @NonNull
  public final RecyclerView pastExamObjectiveRv;

  private TkFragmentPastExamObjectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View pastExamObjectiveEmptyLayout,
      @NonNull SmartRefreshLayout pastExamObjectiveRefresh,
      @NonNull RecyclerView pastExamObjectiveRv) {
    this.rootView = rootView;
    this.pastExamObjectiveEmptyLayout = pastExamObjectiveEmptyLayout;
    this.pastExamObjectiveRefresh = pastExamObjectiveRefresh;
    this.pastExamObjectiveRv = pastExamObjectiveRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentPastExamObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentPastExamObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself comes back. With true, LayoutInflater
    // would return the parent and bind would search the wrong view. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.tk_fragment_past_exam_objective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentPastExamObjectiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, a null refresh layout leaves id at R.id.past_exam_objective_refresh.
    missingId: {
      id = R.id.past_exam_objective_emptyLayout;
      View pastExamObjectiveEmptyLayout = rootView.findViewById(id);
      if (pastExamObjectiveEmptyLayout == null) {
        break missingId;
      }

      id = R.id.past_exam_objective_refresh;
      SmartRefreshLayout pastExamObjectiveRefresh = rootView.findViewById(id);
      if (pastExamObjectiveRefresh == null) {
        break missingId;
      }

      id = R.id.past_exam_objective_rv;
      RecyclerView pastExamObjectiveRv = rootView.findViewById(id);
      if (pastExamObjectiveRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new TkFragmentPastExamObjectiveBinding((ConstraintLayout) rootView,
          pastExamObjectiveEmptyLayout, pastExamObjectiveRefresh, pastExamObjectiveRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
