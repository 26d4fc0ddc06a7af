/*
 * Binds the mine_activity_qa_service layout, pairing a Material TabLayout with a ViewPager2 under
 * a LinearLayout root. inflate creates the tree and hands its root to bind. bind looks both views
 * up by id and constructs the binding only when both are present; otherwise it throws a
 * NullPointerException with the missing id's resource name.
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

public final class MineActivityQaServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout qaTabLayout;

  @NonNull
  public final ViewPager2 qaViewpager;

  private MineActivityQaServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout qaTabLayout, @NonNull ViewPager2 qaViewpager) {
    this.rootView = rootView;
    this.qaTabLayout = qaTabLayout;
    this.qaViewpager = qaViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityQaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityQaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the inflater returns the layout root; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.mine_activity_qa_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityQaServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // qa_tab_layout is tried first; a miss there breaks with its id, and qa_viewpager is not
    // looked up.
    missingId: {
      id = R.id.qa_tab_layout;
      TabLayout qaTabLayout = rootView.findViewById(id);
      if (qaTabLayout == null) {
        break missingId;
      }

      id = R.id.qa_viewpager;
      ViewPager2 qaViewpager = rootView.findViewById(id);
      if (qaViewpager == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new MineActivityQaServiceBinding((LinearLayout) rootView, qaTabLayout, qaViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
