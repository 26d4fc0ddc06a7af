/*
 * Binds the two children of the mine_activity_order layout, a pager and a tab strip, to public
 * fields. inflate creates and optionally attaches the tree, then calls bind, which checks both ids
 * in order and returns an instance only when both exist.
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

public final class MineActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XViewPager orderContainer;

  @NonNull
  public final SlidingTabLayout tlTab;

  private MineActivityOrderBinding(@NonNull LinearLayout rootView,
      @NonNull XViewPager orderContainer, @NonNull SlidingTabLayout tlTab) {
    this.rootView = rootView;
    this.orderContainer = orderContainer;
    this.tlTab = tlTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. The root is added by addView below, and that call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // order_container is checked before tl_tab, so if both are missing the error names
    // order_container.
    missingId: {
      id = R.id.order_container;
      XViewPager orderContainer = rootView.findViewById(id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      SlidingTabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new MineActivityOrderBinding((LinearLayout) rootView, orderContainer, tlTab);
    }
    // getResourceName converts the failing id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
