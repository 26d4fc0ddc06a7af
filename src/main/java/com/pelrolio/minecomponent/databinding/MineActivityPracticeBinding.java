/*
 * Binds the mine_activity_practice layout: a LinearLayout root holding a FrameLayout, a nested
 * LinearLayout, a SlidingTabLayout and an XViewPager from com.pelrolio.library.widgets. inflate
 * builds the tree and hands the root to bind. bind finds the four views in order and only then
 * calls the private constructor, so no field is ever null. If any lookup fails, binding throws a
 * NullPointerException naming the missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;

public final class MineActivityPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SlidingTabLayout minePracticeTab;

  @NonNull
  public final XViewPager minePracticeVp;

  private MineActivityPracticeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llRoot, @NonNull SlidingTabLayout minePracticeTab,
      @NonNull XViewPager minePracticeVp) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llRoot = llRoot;
    this.minePracticeTab = minePracticeTab;
    this.minePracticeVp = minePracticeVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the inflater returns the layout root rather than
    // parent; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.mine_activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If fl_root is found but ll_root is not, the break leaves id at R.id.ll_root and the throw
    // reports that name; the tab and pager lookups never run.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.mine_practice_tab;
      SlidingTabLayout minePracticeTab = rootView.findViewById(id);
      if (minePracticeTab == null) {
        break missingId;
      }

      id = R.id.mine_practice_vp;
      XViewPager minePracticeVp = rootView.findViewById(id);
      if (minePracticeVp == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new MineActivityPracticeBinding((LinearLayout) rootView, flRoot, llRoot,
          minePracticeTab, minePracticeVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
