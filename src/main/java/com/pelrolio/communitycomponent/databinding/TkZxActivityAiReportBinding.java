/*
 * Binds the tk_zx_activity_ai_report layout, a LinearLayout root with a FrameLayout and an
 * XViewPager, to fields. inflate creates the tree and delegates to bind, which requires both
 * children by id. If either is absent, bind throws a NullPointerException carrying the missing
 * resource name.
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

import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.XViewPager;

public final class TkZxActivityAiReportBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final XViewPager viewpager;

  private TkZxActivityAiReportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxActivityAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxActivityAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tk_zx_activity_ai_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkZxActivityAiReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // fl_root is looked up before viewpager, so when both are absent the error names fl_root.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; other root types throw a ClassCastException.
      return new TkZxActivityAiReportBinding((LinearLayout) rootView, flRoot, viewpager);
    }
    // Looks up the name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
