/*
 * Binds the tk_activity_history_list layout: a FrameLayout, an XViewPager and a SlidingTabLayout
 * under a LinearLayout root. The inflate methods build the tree and hand its root to bind. bind
 * looks up the three children by id and builds the binding only if all are present; otherwise it
 * throws, naming the first absent id.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.XViewPager;

public final class TkActivityHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout historyFl;

  @NonNull
  public final XViewPager historyVp;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private TkActivityHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout historyFl, @NonNull XViewPager historyVp,
      @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.historyFl = historyFl;
    this.historyVp = historyVp;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and the root's own layout_
    // attributes have no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_activity_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityHistoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // The order is history_fl, history_vp, tab_layout. If the pager and the tab layout are both
    // missing, id is history_vp at the break, and that name is reported.
    missingId: {
      id = R.id.history_fl;
      FrameLayout historyFl = rootView.findViewById(id);
      if (historyFl == null) {
        break missingId;
      }

      id = R.id.history_vp;
      XViewPager historyVp = rootView.findViewById(id);
      if (historyVp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new TkActivityHistoryListBinding((LinearLayout) rootView, historyFl, historyVp,
          tabLayout);
    }
    // Reached only through a break. The resource name makes the failure message readable instead
    // of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
