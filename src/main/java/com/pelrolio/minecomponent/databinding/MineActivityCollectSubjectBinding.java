/*
 * Binds mine_activity_collect_subject, a LinearLayout root holding a TabLayout and a ViewPager2,
 * to final fields. inflate routes through bind, which checks both ids in order and throws, naming
 * the first one missing.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelrolio.minecomponent.R;

public final class MineActivityCollectSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout collectTabLayout;

  /**
   * This is typed as ViewPager2, although the collect binding reads the same id as a ViewPager, so
   * each layout must carry the matching widget class.
   */
  @NonNull
  public final ViewPager2 collectViewPager;

  private MineActivityCollectSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout collectTabLayout, @NonNull ViewPager2 collectViewPager) {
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
  public static MineActivityCollectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCollectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, because the parent is
    // dereferenced only there.
    View root = inflater.inflate(R.layout.mine_activity_collect_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCollectSubjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.collect_tabLayout;
      TabLayout collectTabLayout = rootView.findViewById(id);
      if (collectTabLayout == null) {
        break missingId;
      }

      id = R.id.collect_viewPager;
      // The generic findViewById result is cast to ViewPager2 here, so a plain ViewPager under
      // this id throws ClassCastException instead of taking the null branch.
      ViewPager2 collectViewPager = rootView.findViewById(id);
      if (collectViewPager == null) {
        break missingId;
      }

      return new MineActivityCollectSubjectBinding((LinearLayout) rootView, collectTabLayout,
          collectViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
