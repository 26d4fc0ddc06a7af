/*
 * Binds the mine_fragment_practice_home layout, whose tree under a LinearLayout root contains a
 * SmartRefreshLayout and a RecyclerView, to typed fields. Both inflate overloads end in bind. bind
 * resolves the two IDs and either returns a complete binding or throws a NullPointerException with
 * the missing ID's resource name.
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

public final class MineFragmentPracticeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout practiceHomeRefresh;

  @NonNull
  public final RecyclerView practiceHomeRv;

  private MineFragmentPracticeHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout practiceHomeRefresh, @NonNull RecyclerView practiceHomeRv) {
    this.rootView = rootView;
    this.practiceHomeRefresh = practiceHomeRefresh;
    this.practiceHomeRv = practiceHomeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentPracticeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentPracticeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; attaching happens below, and a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mine_fragment_practice_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentPracticeHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // If practice_home_refresh is found but practice_home_rv is not, id is left at
    // R.id.practice_home_rv and the thrown message names that ID.
    missingId: {
      id = R.id.practice_home_refresh;
      SmartRefreshLayout practiceHomeRefresh = rootView.findViewById(id);
      if (practiceHomeRefresh == null) {
        break missingId;
      }

      id = R.id.practice_home_rv;
      RecyclerView practiceHomeRv = rootView.findViewById(id);
      if (practiceHomeRv == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException even when both
      // children exist.
      return new MineFragmentPracticeHomeBinding((LinearLayout) rootView, practiceHomeRefresh,
          practiceHomeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
