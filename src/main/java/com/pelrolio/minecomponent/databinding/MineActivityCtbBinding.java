/*
 * Wraps the mine_activity_ctb layout, a LinearLayout holding a TabLayout and a ViewPager2, so
 * callers use typed fields instead of repeated lookups. inflate creates the tree and always ends
 * in bind. bind resolves ctb_tab before ctb_vp2 and throws if either is absent.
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

public final class MineActivityCtbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout ctbTab;

  @NonNull
  public final ViewPager2 ctbVp2;

  private MineActivityCtbBinding(@NonNull LinearLayout rootView, @NonNull TabLayout ctbTab,
      @NonNull ViewPager2 ctbVp2) {
    this.rootView = rootView;
    this.ctbTab = ctbTab;
    this.ctbVp2 = ctbVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCtbBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates a detached root; the caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attachment depends only on attachToParent. A true
    // flag with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.mine_activity_ctb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCtbBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ctb_tab;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      TabLayout ctbTab = rootView.findViewById(id);
      if (ctbTab == null) {
        break missingId;
      }

      id = R.id.ctb_vp2;
      ViewPager2 ctbVp2 = rootView.findViewById(id);
      if (ctbVp2 == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, so every field of the binding is non-null.
      return new MineActivityCtbBinding((LinearLayout) rootView, ctbTab, ctbVp2);
    }
    // getResourceName turns the stored numeric id back into its package:id/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
