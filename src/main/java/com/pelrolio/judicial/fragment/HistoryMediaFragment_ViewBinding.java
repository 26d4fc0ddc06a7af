/*
 * Butter Knife binder for HistoryMediaFragment that fills its tab layout, view pager and update
 * text from the source view. On unbind it nulls all three, so the fragment drops its view
 * references.
 */
package com.pelrolio.judicial.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.judicial.R;
import com.pelrolio.library.widgets.XViewPager;

public class HistoryMediaFragment_ViewBinding implements Unbinder {
  private HistoryMediaFragment target;

  @UiThread
  public HistoryMediaFragment_ViewBinding(HistoryMediaFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'tabLayout'", SlidingTabLayout.class);
    // The cast type is XViewPager, so community_container in the layout must be that widget or the
    // lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.community_container, "field 'viewPager'", XViewPager.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMediaFragment target = this.target;
    // This guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvUpdate = null;
  }
}
