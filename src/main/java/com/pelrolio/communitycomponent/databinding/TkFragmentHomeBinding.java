/*
 * Gives typed, final access to the views of the tk_fragment_home layout, so callers reach each one
 * without repeating ID lookups. Either inflate overload builds the view tree from
 * R.layout.tk_fragment_home and hands its root to bind. bind finds each of the 26 required child
 * views by ID and passes them all to the private constructor. bind can also be called directly on
 * a tree that was inflated elsewhere. A binding is produced only when every lookup succeeds;
 * otherwise bind throws, so every public field is non-null once an instance exists.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.banner.TkBannerNew;
import com.pelrolio.library.widgets.XViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TkFragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. Because bind casts the root to
   * LinearLayout, the layout's top element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TkBannerNew bnBanner;

  @NonNull
  public final TkBannerNew bnBanner1;

  @NonNull
  public final AppBarLayout homeFragmentAppbar;

  @NonNull
  public final NestedScrollView homeScrollview;

  @NonNull
  public final LinearLayout llLastBrush;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Typed as plain View, so bind applies no cast here and any view class carrying this ID
   * satisfies the lookup.
   */
  @NonNull
  public final View topTag;

  @NonNull
  public final TextView tvBjb;

  @NonNull
  public final TextView tvCtb;

  @NonNull
  public final TextView tvHdmk;

  @NonNull
  public final TextView tvHmd;

  @NonNull
  public final TextView tvHomeSearch;

  @NonNull
  public final TextView tvJyb;

  /**
   * Despite its prefix this field is a LinearLayout, and bind casts to that type, so the element
   * with this ID must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout tvLastBrushContinue;

  @NonNull
  public final TextView tvLastBrushNum;

  @NonNull
  public final FontTextView tvLastBrushTitle;

  @NonNull
  public final TextView tvNbzt;

  @NonNull
  public final TextView tvScb;

  @NonNull
  public final FontTextView tvTodayDoDay;

  @NonNull
  public final FontTextView tvTodayDoNum;

  @NonNull
  public final FontTextView tvTodayDoRate;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvZnct;

  @NonNull
  public final XViewPager viewpager;

  /**
   * Only assigns fields and does no checks of its own; it is private so that bind, which has
   * already verified every view, is the only way to create an instance.
   */
  private TkFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TkBannerNew bnBanner,
      @NonNull TkBannerNew bnBanner1, @NonNull AppBarLayout homeFragmentAppbar,
      @NonNull NestedScrollView homeScrollview, @NonNull LinearLayout llLastBrush,
      @NonNull LinearLayout llRoot, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull View topTag, @NonNull TextView tvBjb,
      @NonNull TextView tvCtb, @NonNull TextView tvHdmk, @NonNull TextView tvHmd,
      @NonNull TextView tvHomeSearch, @NonNull TextView tvJyb,
      @NonNull LinearLayout tvLastBrushContinue, @NonNull TextView tvLastBrushNum,
      @NonNull FontTextView tvLastBrushTitle, @NonNull TextView tvNbzt, @NonNull TextView tvScb,
      @NonNull FontTextView tvTodayDoDay, @NonNull FontTextView tvTodayDoNum,
      @NonNull FontTextView tvTodayDoRate, @NonNull TextView tvVip, @NonNull TextView tvZnct,
      @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.bnBanner = bnBanner;
    this.bnBanner1 = bnBanner1;
    this.homeFragmentAppbar = homeFragmentAppbar;
    this.homeScrollview = homeScrollview;
    this.llLastBrush = llLastBrush;
    this.llRoot = llRoot;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topTag = topTag;
    this.tvBjb = tvBjb;
    this.tvCtb = tvCtb;
    this.tvHdmk = tvHdmk;
    this.tvHmd = tvHmd;
    this.tvHomeSearch = tvHomeSearch;
    this.tvJyb = tvJyb;
    this.tvLastBrushContinue = tvLastBrushContinue;
    this.tvLastBrushNum = tvLastBrushNum;
    this.tvLastBrushTitle = tvLastBrushTitle;
    this.tvNbzt = tvNbzt;
    this.tvScb = tvScb;
    this.tvTodayDoDay = tvTodayDoDay;
    this.tvTodayDoNum = tvTodayDoNum;
    this.tvTodayDoRate = tvTodayDoRate;
    this.tvVip = tvVip;
    this.tvZnct = tvZnct;
    this.viewpager = viewpager;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the next step, so the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.tk_fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentHomeBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so that after a break it still holds the ID of the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; the block only
    // completes normally through the return at its end.
    missingId: {
      id = R.id.bn_banner;
      // findViewById searches rootView itself and all its descendants; a view that has the ID but
      // the wrong class raises ClassCastException here rather than the missing-view error.
      TkBannerNew bnBanner = (TkBannerNew) rootView.findViewById(id);
      if (bnBanner == null) {
        break missingId;
      }

      id = R.id.bn_banner1;
      TkBannerNew bnBanner1 = (TkBannerNew) rootView.findViewById(id);
      if (bnBanner1 == null) {
        break missingId;
      }

      id = R.id.home_fragment_appbar;
      AppBarLayout homeFragmentAppbar = (AppBarLayout) rootView.findViewById(id);
      if (homeFragmentAppbar == null) {
        break missingId;
      }

      id = R.id.home_scrollview;
      NestedScrollView homeScrollview = (NestedScrollView) rootView.findViewById(id);
      if (homeScrollview == null) {
        break missingId;
      }

      id = R.id.ll_last_brush;
      LinearLayout llLastBrush = (LinearLayout) rootView.findViewById(id);
      if (llLastBrush == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_tag;
      View topTag = rootView.findViewById(id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.tv_bjb;
      TextView tvBjb = (TextView) rootView.findViewById(id);
      if (tvBjb == null) {
        break missingId;
      }

      id = R.id.tv_ctb;
      TextView tvCtb = (TextView) rootView.findViewById(id);
      if (tvCtb == null) {
        break missingId;
      }

      id = R.id.tv_hdmk;
      TextView tvHdmk = (TextView) rootView.findViewById(id);
      if (tvHdmk == null) {
        break missingId;
      }

      id = R.id.tv_hmd;
      TextView tvHmd = (TextView) rootView.findViewById(id);
      if (tvHmd == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      TextView tvHomeSearch = (TextView) rootView.findViewById(id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      id = R.id.tv_jyb;
      TextView tvJyb = (TextView) rootView.findViewById(id);
      if (tvJyb == null) {
        break missingId;
      }

      id = R.id.tv_last_brush_continue;
      LinearLayout tvLastBrushContinue = (LinearLayout) rootView.findViewById(id);
      if (tvLastBrushContinue == null) {
        break missingId;
      }

      id = R.id.tv_last_brush_num;
      TextView tvLastBrushNum = (TextView) rootView.findViewById(id);
      if (tvLastBrushNum == null) {
        break missingId;
      }

      id = R.id.tv_last_brush_title;
      FontTextView tvLastBrushTitle = (FontTextView) rootView.findViewById(id);
      if (tvLastBrushTitle == null) {
        break missingId;
      }

      id = R.id.tv_nbzt;
      TextView tvNbzt = (TextView) rootView.findViewById(id);
      if (tvNbzt == null) {
        break missingId;
      }

      id = R.id.tv_scb;
      TextView tvScb = (TextView) rootView.findViewById(id);
      if (tvScb == null) {
        break missingId;
      }

      id = R.id.tv_today_do_day;
      FontTextView tvTodayDoDay = (FontTextView) rootView.findViewById(id);
      if (tvTodayDoDay == null) {
        break missingId;
      }

      id = R.id.tv_today_do_num;
      FontTextView tvTodayDoNum = (FontTextView) rootView.findViewById(id);
      if (tvTodayDoNum == null) {
        break missingId;
      }

      id = R.id.tv_today_do_rate;
      FontTextView tvTodayDoRate = (FontTextView) rootView.findViewById(id);
      if (tvTodayDoRate == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = (TextView) rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_znct;
      TextView tvZnct = (TextView) rootView.findViewById(id);
      if (tvZnct == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = (XViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all 26 lookups return non-null; the order of arguments must match the
      // constructor's parameter order.
      return new TkFragmentHomeBinding((LinearLayout) rootView, bnBanner, bnBanner1,
          homeFragmentAppbar, homeScrollview, llLastBrush, llRoot, refreshLayout, tabLayout, topTag,
          tvBjb, tvCtb, tvHdmk, tvHmd, tvHomeSearch, tvJyb, tvLastBrushContinue, tvLastBrushNum,
          tvLastBrushTitle, tvNbzt, tvScb, tvTodayDoDay, tvTodayDoNum, tvTodayDoRate, tvVip,
          tvZnct, viewpager);
    }
    // Example: if bn_banner is found but bn_banner1 is not, id equals R.id.bn_banner1 at the
    // break. getResourceName then returns its full name in the form package:id/bn_banner1, which
    // becomes the text of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
