/*
 * Binds the news activity's banner, tab layout and view pager fields to views in its layout, and
 * clears them again on unbind.
 */
package com.pelrolio.judicial.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.judicial.R;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.library.widgets.banner.ImageCycleView;

public class LastNewsOfLawActivity_ViewBinding implements Unbinder {
  private LastNewsOfLawActivity target;

  @UiThread
  public LastNewsOfLawActivity_ViewBinding(LastNewsOfLawActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastNewsOfLawActivity_ViewBinding(LastNewsOfLawActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type; the description names the
    // field in that error.
    target.newsBanner = Utils.findRequiredViewAsType(source, R.id.news_banner, "field 'newsBanner'", ImageCycleView.class);
    target.newsTabLayout = Utils.findRequiredViewAsType(source, R.id.news_tabLayout, "field 'newsTabLayout'", FreedomSlidingTabLayout.class);
    target.newViewPager = Utils.findRequiredViewAsType(source, R.id.new_viewPager, "field 'newViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastNewsOfLawActivity target = this.target;
    // A second unbind throws; target is cleared first so the binding keeps no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsBanner = null;
    target.newsTabLayout = null;
    target.newViewPager = null;
  }
}
