/*
 * Binds mine_activity_collect, a LinearLayout root with a TabLayout and a classic ViewPager, to
 * final fields. bind resolves the two ids in order, breaks to the shared throw on the first null,
 * and only then builds the holder. Both inflate overloads funnel into it.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrolio.minecomponent.R;

public final class MineActivityCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout collectTabLayout;

  @NonNull
  public final ViewPager collectViewPager;

  private MineActivityCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout collectTabLayout, @NonNull ViewPager collectViewPager) {
    this.rootView = rootView;
    this.collectTabLayout = collectTabLayout;
    this.collectViewPager = collectViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView below does that
    // instead, so the root is added at most once.
    View root = inflater.inflate(R.layout.mine_activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCollectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The collect-subject binding uses these same ids but reads the pager as a ViewPager2. The
      // widget type at each site comes from the declared field, not from the id.
      id = R.id.collect_tabLayout;
      TabLayout collectTabLayout = rootView.findViewById(id);
      if (collectTabLayout == null) {
        break missingId;
      }

      id = R.id.collect_viewPager;
      ViewPager collectViewPager = rootView.findViewById(id);
      if (collectViewPager == null) {
        break missingId;
      }

      return new MineActivityCollectBinding((LinearLayout) rootView, collectTabLayout,
          collectViewPager);
    }
    // id holds whichever lookup failed. For example, with the tab layout present and the pager
    // missing, it is collect_viewPager, and getResourceName yields its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
