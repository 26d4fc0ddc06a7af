/*
 * Looks up the tab strip, view pager and root layout of an ExperiencesActivity by resource id and
 * stores them in the activity's fields; unbind() clears them again and may run only once per
 * binding.
 */
package com.pelrolio.judicial.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.judicial.R;
import com.pelrolio.library.widgets.XViewPager;

public class ExperiencesActivity_ViewBinding implements Unbinder {
  private ExperiencesActivity target;

  @UiThread
  public ExperiencesActivity_ViewBinding(ExperiencesActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperiencesActivity_ViewBinding(ExperiencesActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.experiences_container, "field 'viewPager'", XViewPager.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperiencesActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.root = null;
  }
}
