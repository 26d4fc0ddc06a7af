/*
 * Connects HomeFragmentNew's annotated view fields to views found by id in a source view, and
 * releases them again. The constructor looks up ten ids and assigns each one to its field, naming
 * that field in the error if a view is missing or has the wrong type. unbind nulls all ten fields
 * and the target reference. Binding happens once at construction, and unbind may be called only
 * once afterwards.
 */
package com.pelrolio.judicial.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.app.widgets.ObservableScrollView;
import com.pelrolio.judicial.R;
import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.library.widgets.XSwipeRefreshLayout;
import com.pelrolio.library.widgets.banner.ImageCycleView;

public class HomeFragmentNew_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; null means the bindings are already released.
     */
    private HomeFragmentNew target;

    @UiThread
    public HomeFragmentNew_ViewBinding(HomeFragmentNew target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class. The quoted field name identifies which binding failed.
        target.icvBanner = Utils.findRequiredViewAsType(source, R.id.icv_banner, "field 'icvBanner'", ImageCycleView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XSwipeRefreshLayout.class);
        target.timeNum = Utils.findRequiredViewAsType(source, R.id.time_num2, "field 'timeNum'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.mine_new_message, "field 'message'", ImageView.class);
        target.redDot = Utils.findRequiredViewAsType(source, R.id.mine_notification_red_dot, "field 'redDot'", ImageView.class);
        target.homefragmentFuntionList = Utils.findRequiredViewAsType(source, R.id.homefragment_funtion_list, "field 'homefragmentFuntionList'", WrapHeightListView.class);
        target.bannerParent = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerParent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
        target.llToobar = Utils.findRequiredViewAsType(source, R.id.ll_toobar, "field 'llToobar'", LinearLayout.class);
        // topTag needs only a plain View, so it is looked up without a type check.
        target.topTag = Utils.findRequiredView(source, R.id.top_tag, "field 'topTag'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so a second unbind finds
        // null and throws IllegalStateException instead of running again.
        HomeFragmentNew target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.icvBanner = null;
        target.refreshLayout = null;
        target.timeNum = null;
        target.message = null;
        target.redDot = null;
        target.homefragmentFuntionList = null;
        target.bannerParent = null;
        target.scrollView = null;
        target.llToobar = null;
        target.topTag = null;
    }
}
