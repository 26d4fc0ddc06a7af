/*
 * Wraps the tree inflated from R.layout.mine_fragment_subjective_work_list, exposing its
 * LinearLayout root and five descendants, including a RecyclerView and a SmartRefreshLayout, as
 * final fields. inflate feeds the inflated root to bind, and bind checks the five ids in order.
 * Only a full set reaches the private constructor; otherwise the first absent id is named in a
 * NullPointerException.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentSubjectiveWorkListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearLayout nothing;

  @NonNull
  public final RelativeLayout subjectiveWorkListParent;

  @NonNull
  public final RecyclerView subjectiveWorkRecyclerview;

  @NonNull
  public final SmartRefreshLayout subjectiveWorkRefreshLayout;

  /**
   * Keeps the arguments as passed; bind guarantees that none is null.
   */
  private MineFragmentSubjectiveWorkListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyMessage, @NonNull LinearLayout nothing,
      @NonNull RelativeLayout subjectiveWorkListParent,
      @NonNull RecyclerView subjectiveWorkRecyclerview,
      @NonNull SmartRefreshLayout subjectiveWorkRefreshLayout) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.nothing = nothing;
    this.subjectiveWorkListParent = subjectiveWorkListParent;
    this.subjectiveWorkRecyclerview = subjectiveWorkRecyclerview;
    this.subjectiveWorkRefreshLayout = subjectiveWorkRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentSubjectiveWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentSubjectiveWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the root, then attaches it by hand below; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.mine_fragment_subjective_work_list, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentSubjectiveWorkListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with both empty_message and nothing
      // absent, the break happens here and the message names empty_message.
      id = R.id.empty_message;
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.nothing;
      LinearLayout nothing = rootView.findViewById(id);
      if (nothing == null) {
        break missingId;
      }

      id = R.id.subjective_work_list_parent;
      RelativeLayout subjectiveWorkListParent = rootView.findViewById(id);
      if (subjectiveWorkListParent == null) {
        break missingId;
      }

      id = R.id.subjective_work_recyclerview;
      RecyclerView subjectiveWorkRecyclerview = rootView.findViewById(id);
      if (subjectiveWorkRecyclerview == null) {
        break missingId;
      }

      id = R.id.subjective_work_refreshLayout;
      // SmartRefreshLayout comes from the com.scwang.smartrefresh library; a view of another class
      // under this id fails with ClassCastException rather than the missing-view message.
      SmartRefreshLayout subjectiveWorkRefreshLayout = rootView.findViewById(id);
      if (subjectiveWorkRefreshLayout == null) {
        break missingId;
      }

      return new MineFragmentSubjectiveWorkListBinding((LinearLayout) rootView, emptyMessage,
          nothing, subjectiveWorkListParent, subjectiveWorkRecyclerview,
          subjectiveWorkRefreshLayout);
    }
    // Only a break reaches here; the id it left becomes a resource name, such as
    // package:id/empty_message for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
