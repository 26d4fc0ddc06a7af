/*
 * Binds the tk_activity_collection_book layout, a LinearLayout root with a SlidingTabLayout and a
 * ViewPager, to final typed fields. The inflate methods build the tree and delegate to bind. bind
 * looks up both children by id and throws if either is absent, so a binding exists only when both
 * views are present.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.communitycomponent.R;

public final class TkActivityCollectionBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout collectTabLayout;

  @NonNull
  public final ViewPager collectViewpager;

  private TkActivityCollectionBookBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout collectTabLayout, @NonNull ViewPager collectViewpager) {
    this.rootView = rootView;
    this.collectTabLayout = collectTabLayout;
    this.collectViewpager = collectViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityCollectionBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityCollectionBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching stays a separate addView call. Passing
    // parent still lets the inflater give the root layout params from it.
    View root = inflater.inflate(R.layout.tk_activity_collection_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityCollectionBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // The tab layout is checked first, so when both ids are missing the message names
    // collect_tab_layout.
    missingId: {
      id = R.id.collect_tab_layout;
      SlidingTabLayout collectTabLayout = rootView.findViewById(id);
      if (collectTabLayout == null) {
        break missingId;
      }

      id = R.id.collect_viewpager;
      ViewPager collectViewpager = rootView.findViewById(id);
      if (collectViewpager == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new TkActivityCollectionBookBinding((LinearLayout) rootView, collectTabLayout,
          collectViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
