/*
 * Wraps the mine_activity_subjective_work layout so that callers reach its parent LinearLayout,
 * its SlidingTabLayout and its XViewPager through typed final fields instead of repeated lookups.
 * Both inflate overloads lead into bind. bind resolves each child by id under the inflated root
 * and stops at the first one that is absent. Only when all are found does it build the instance
 * through the private constructor, so every field is non-null once an object exists.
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

public final class MineActivitySubjectiveWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineSubjectiveWorkParent;

  @NonNull
  public final SlidingTabLayout mineSubjectiveWorkTab;

  @NonNull
  public final XViewPager mineSubjectiveWorkVp;

  private MineActivitySubjectiveWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineSubjectiveWorkParent,
      @NonNull SlidingTabLayout mineSubjectiveWorkTab, @NonNull XViewPager mineSubjectiveWorkVp) {
    this.rootView = rootView;
    this.mineSubjectiveWorkParent = mineSubjectiveWorkParent;
    this.mineSubjectiveWorkTab = mineSubjectiveWorkTab;
    this.mineSubjectiveWorkVp = mineSubjectiveWorkVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySubjectiveWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubjectiveWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view; attaching is done by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.mine_activity_subjective_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubjectiveWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mine_subjective_work_parent;
      LinearLayout mineSubjectiveWorkParent = rootView.findViewById(id);
      if (mineSubjectiveWorkParent == null) {
        break missingId;
      }

      id = R.id.mine_subjective_work_tab;
      SlidingTabLayout mineSubjectiveWorkTab = rootView.findViewById(id);
      if (mineSubjectiveWorkTab == null) {
        break missingId;
      }

      id = R.id.mine_subjective_work_vp;
      XViewPager mineSubjectiveWorkVp = rootView.findViewById(id);
      if (mineSubjectiveWorkVp == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type makes
      // bind throw ClassCastException here, after all three lookups have succeeded.
      return new MineActivitySubjectiveWorkBinding((LinearLayout) rootView,
          mineSubjectiveWorkParent, mineSubjectiveWorkTab, mineSubjectiveWorkVp);
    }
    // Reached only through a break, so id holds the first lookup that returned null, for example
    // the tab's id when the parent LinearLayout was found but the tab was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
