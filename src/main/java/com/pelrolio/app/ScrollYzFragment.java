package com.pelrolio.app;

import com.pelrolio.app.store.YzWebViewFragment;

/**
 * The learn tab's recommended shop page: a YzWebViewFragment in the scrolling layout.
 */
public class ScrollYzFragment extends YzWebViewFragment {

    public static ScrollYzFragment getInstance(boolean showTitle, String url, boolean showClose) {
        return withArguments(new ScrollYzFragment(), showTitle, url, showClose, false, null);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_yz_webview_scroll;
    }
}
