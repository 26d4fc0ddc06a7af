package com.pelrolio.mediacomponent.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.BrowserLayout;
import com.pelrolio.mediacomponent.R;

/**
 * A web page tab: it loads the url in the argument "EXPLAIN_URL", or the one given later to
 * setUrl, in the web page layout of BaseWebFragment without its browser bar.
 */
public class MediaExplainWebFragment extends BaseFragment {

    public static final String EXPLAIN_URL = "EXPLAIN_URL";

    private String url;
    private BrowserLayout browserLayout;

    public MediaExplainWebFragment() {

    }

    /**
     * Loads url now when the page is shown, or keeps it for when it is.
     */
    public void setUrl(String url) {
        this.url = url;
        loadUrl();
    }

    private void loadUrl() {
        if (browserLayout != null && !TextUtils.isEmpty(url)) {
            browserLayout.getWebView().loadUrl(url);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_base_web;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null && getArguments().getString(EXPLAIN_URL) != null) {
            url = getArguments().getString(EXPLAIN_URL);
        }
        browserLayout = view.findViewById(R.id.common_web_browser_layout);
        browserLayout.hideBrowserController();
        loadUrl();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
