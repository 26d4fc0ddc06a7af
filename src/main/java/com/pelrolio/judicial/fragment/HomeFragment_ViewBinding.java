/*
 * Connects HomeFragment's nine view fields (top spacer, tip text, search, sign-in and message
 * frames with their dots, tab layout and pager) to views found by id in a source view. The
 * constructor throws, naming the field, if any id is missing or has the wrong type. unbind nulls
 * every field and the target, and a second call throws.
 */
package com.pelrolio.judicial.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.judicial.R;
import com.pelrolio.library.widgets.XViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.topTag = Utils.findRequiredView(source, R.id.top_tag, "field 'topTag'");
        // The field tvHomeTag is bound to id tv_home_tip; error messages use the field name, not
        // the id.
        target.tvHomeTag = Utils.findRequiredViewAsType(source, R.id.tv_home_tip, "field 'tvHomeTag'", TextView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.flHomeSignIn = Utils.findRequiredViewAsType(source, R.id.fl_home_sign_in, "field 'flHomeSignIn'", FrameLayout.class);
        target.ivSignInDot = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_dot, "field 'ivSignInDot'", ImageView.class);
        target.flHomeMessage = Utils.findRequiredViewAsType(source, R.id.fl_home_message, "field 'flHomeMessage'", FrameLayout.class);
        target.ivHomeRedDot = Utils.findRequiredViewAsType(source, R.id.iv_home_red_dot, "field 'ivHomeRedDot'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'viewPager'", XViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first, and a repeated unbind fails with
        // IllegalStateException.
        HomeFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.topTag = null;
        target.tvHomeTag = null;
        target.rlSearch = null;
        target.flHomeSignIn = null;
        target.ivSignInDot = null;
        target.flHomeMessage = null;
        target.ivHomeRedDot = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
