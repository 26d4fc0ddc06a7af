/*
 * Binds the mine_activity_fakao_intorduce layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, to a TabLayout and a ViewPager field. inflate builds the tree and hands it to
 * bind. bind finds mine_tab_layout and then mine_viewpager and throws if either is absent. getRoot
 * returns the ConstraintLayout, so callers can use its type directly.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrolio.minecomponent.R;

public final class MineActivityFakaoIntorduceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the layout's root element; getRoot returns this narrower
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout mineTabLayout;

  @NonNull
  public final ViewPager mineViewpager;

  private MineActivityFakaoIntorduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout mineTabLayout, @NonNull ViewPager mineViewpager) {
    this.rootView = rootView;
    this.mineTabLayout = mineTabLayout;
    this.mineViewpager = mineViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFakaoIntorduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout parameters, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFakaoIntorduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag makes the inflater return the inflated root itself rather than parent.
    // This keeps the root passed to bind the ConstraintLayout that the cast below expects.
    View root = inflater.inflate(R.layout.mine_activity_fakao_intorduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFakaoIntorduceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mine_tab_layout;
      // findViewById reaches any descendant, so the TabLayout may be nested inside other groups
      // under the root.
      TabLayout mineTabLayout = rootView.findViewById(id);
      if (mineTabLayout == null) {
        break missingId;
      }

      id = R.id.mine_viewpager;
      ViewPager mineViewpager = rootView.findViewById(id);
      if (mineViewpager == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new MineActivityFakaoIntorduceBinding((ConstraintLayout) rootView, mineTabLayout,
          mineViewpager);
    }
    // id still holds the lookup that broke out, which is either mine_tab_layout or mine_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
