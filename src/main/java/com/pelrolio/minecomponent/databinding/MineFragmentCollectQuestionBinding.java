/*
 * Binds the mine_fragment_collect_question layout, whose FrameLayout root holds a SegmentTabLayout
 * and a ViewPager2. bind only looks the two up, tab first, and does not connect them to each
 * other.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;
import com.pelrolio.minecomponent.R;

public final class MineFragmentCollectQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SegmentTabLayout mfcqTab;

  @NonNull
  public final ViewPager2 mfcqVp2;

  private MineFragmentCollectQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentTabLayout mfcqTab, @NonNull ViewPager2 mfcqVp2) {
    this.rootView = rootView;
    this.mfcqTab = mfcqTab;
    this.mfcqVp2 = mfcqVp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCollectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCollectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView runs only when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.mine_fragment_collect_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCollectQuestionBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so if mfcq_tab is missing, the pager is never searched for and
    // the message names mfcq_tab.
    int id;
    missingId: {
      id = R.id.mfcq_tab;
      SegmentTabLayout mfcqTab = (SegmentTabLayout) rootView.findViewById(id);
      if (mfcqTab == null) {
        break missingId;
      }

      id = R.id.mfcq_vp2;
      ViewPager2 mfcqVp2 = (ViewPager2) rootView.findViewById(id);
      if (mfcqVp2 == null) {
        break missingId;
      }

      // An unchecked cast means a root that is not a FrameLayout fails with ClassCastException.
      return new MineFragmentCollectQuestionBinding((FrameLayout) rootView, mfcqTab, mfcqVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
