/*
 * Binds mine_activity_coupon, a LinearLayout root with a toolbar view, a CommonTabLayout and a
 * ViewPager, to final fields. Both inflate overloads end in bind, which resolves custom_toolbar,
 * the tab layout and the pager in that order. It builds the holder only when none is null;
 * otherwise it reports the first missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.pelrolio.minecomponent.R;

public final class MineActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is held as a plain View, so the binding requires no particular toolbar class.
   */
  @NonNull
  public final View customToolbar;

  @NonNull
  public final CommonTabLayout mineActivityCouponTabLayout;

  @NonNull
  public final ViewPager mineActivityCouponViewPager;

  private MineActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull View customToolbar,
      @NonNull CommonTabLayout mineActivityCouponTabLayout,
      @NonNull ViewPager mineActivityCouponViewPager) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.mineActivityCouponTabLayout = mineActivityCouponTabLayout;
    this.mineActivityCouponViewPager = mineActivityCouponViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with a null parent and no attach, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.custom_toolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.mine_activity_coupon_tabLayout;
      // The assignment casts the found view to CommonTabLayout, so a different widget under this
      // id throws ClassCastException rather than reaching the missing-id path.
      CommonTabLayout mineActivityCouponTabLayout = rootView.findViewById(id);
      if (mineActivityCouponTabLayout == null) {
        break missingId;
      }

      id = R.id.mine_activity_coupon_viewPager;
      ViewPager mineActivityCouponViewPager = rootView.findViewById(id);
      if (mineActivityCouponViewPager == null) {
        break missingId;
      }

      return new MineActivityCouponBinding((LinearLayout) rootView, customToolbar,
          mineActivityCouponTabLayout, mineActivityCouponViewPager);
    }
    // The message uses the resource name rather than the raw int. For example, a missing pager is
    // reported by its package:id/mine_activity_coupon_viewPager name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
