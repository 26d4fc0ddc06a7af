/*
 * Wraps tk_activity_remenber_book in a holder for a container, a SlidingTabLayout and an
 * XViewPager. inflate builds the tree and hands it to bind. bind finds ll_root, tab_layout and
 * viewpager in that order, stops at the first one missing, and throws a NullPointerException
 * carrying that view's resource name.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.XViewPager;

public final class TkActivityRemenberBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final XViewPager viewpager;

  private TkActivityRemenberBookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull SlidingTabLayout tabLayout,
      @NonNull XViewPager viewpager) {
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
  public static TkActivityRemenberBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityRemenberBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attachment, if requested, is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tk_activity_remenber_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityRemenberBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_root;
      // Unlike the detail2 binding, llRoot is found by id. findViewById checks the view itself
      // first, so this may return the root or a descendant, depending on where ll_root sits in the
      // layout.
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new TkActivityRemenberBookBinding((LinearLayout) rootView, llRoot, tabLayout,
          viewpager);
    }
    // Example: with tab_layout absent, id was last set to R.id.tab_layout, so the message names it
    // even though viewpager was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
