/*
 * Binds the mine_fragment_course layout: a LinearLayout root holding a SlidingTabLayout and an
 * XViewPager. bind resolves the tab layout first, then the pager, and throws on the first one
 * missing. The root is exposed both through getRoot() and as llRoot.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;

public final class MineFragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final XViewPager viewpager;

  private MineFragmentCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull SlidingTabLayout tabLayout, @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView runs only when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.mine_fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCourseBinding bind(@NonNull View rootView) {
    // id holds the last requested view. If tab_layout is found but viewpager is not, the break
    // leaves id at viewpager, and the message names it.
    int id;
    missingId: {
      // The root cast happens before any id lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the child checks run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = (XViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new MineFragmentCourseBinding((LinearLayout) rootView, llRoot, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
