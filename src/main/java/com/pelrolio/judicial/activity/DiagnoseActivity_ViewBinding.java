/*
 * Binds DiagnoseActivity's one view field in ButterKnife's Unbinder pattern. The constructor looks
 * up the view pager by id and assigns it; unbind clears the field once and refuses a second call.
 */
package com.pelrolio.judicial.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.judicial.R;
import com.pelrolio.library.widgets.XViewPager;

public class DiagnoseActivity_ViewBinding implements Unbinder {
  private DiagnoseActivity target;

  @UiThread
  public DiagnoseActivity_ViewBinding(DiagnoseActivity target) {
    // Without an explicit root, the search runs over the activity's whole window, so it must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnoseActivity_ViewBinding(DiagnoseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an XViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnoseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before fields are cleared, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.viewPager = null;
  }
}
