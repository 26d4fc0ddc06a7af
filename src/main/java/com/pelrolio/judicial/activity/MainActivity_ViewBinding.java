/*
 * Binds the main screen's bottom tab bar, its page container and its root layout to the activity's
 * fields, and releases them in unbind. Binding needs a view tree that already holds all three ids,
 * and unbinding may happen only once per binding.
 */
package com.pelrolio.judicial.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pelrolio.judicial.R;
import com.pelrolio.library.widgets.XViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the decor view means setContentView must come first; called earlier, none of
    // the ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tlBottom = Utils.findRequiredViewAsType(source, R.id.tl_bottom, "field 'tlBottom'", CommonTabLayout.class);
    target.homeContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'homeContainer'", XViewPager.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is copied to a local and the field is nulled before the views are cleared, so any
    // later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBottom = null;
    target.homeContainer = null;
    target.relativeLayout = null;
  }
}
