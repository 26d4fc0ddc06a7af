/*
 * A fragment that shows a Youzan browser page. The factories pack the title, URL, close, coin and
 * code options into arguments. initViewsAndEvents reads those arguments and sets up the title bar,
 * close button, coin count and title tracking. The URL is loaded only in onFirstUserVisible,
 * together with the recommend dialog for code, not when the view is built. onDestroyView destroys
 * the browser and nulls it, which init and canGoBack check for.
 */
package com.pelrolio.app.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelrolio.app.R;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.youzan.androidsdkx5.YouzanBrowser;

/**
 * A Youzan shop page (mall tabs, 在线网课, 学习宝). Its own title bar, close button and coin count
 * show as getInstance asks; the page's recommend-ad popup (code) is offered when it first shows.
 */
public class YzWebViewFragment extends BaseFragment {

    private static final String ARG_SHOW_TITLE = "show_title";
    private static final String ARG_URL = "url";
    private static final String ARG_SHOW_CLOSE = "show_close";
    private static final String ARG_SHOW_GOLD = "show_gold";
    private static final String ARG_CODE = "code";

    private String url;
    private String code;
    private YouzanBrowser browser;

    /**
     * The short form, which keeps the close button and the coin count hidden.
     */
    public static YzWebViewFragment getInstance(boolean showTitle, String url, String code) {
        return getInstance(showTitle, url, false, false, code);
    }

    public static YzWebViewFragment getInstance(boolean showTitle, String url, boolean showClose, boolean showGold, String code) {
        return withArguments(new YzWebViewFragment(), showTitle, url, showClose, showGold, code);
    }

    /**
     * Generic so that a subclass can pass its own instance and get the same argument bundle back
     * as its own type.
     */
    protected static <F extends YzWebViewFragment> F withArguments(F fragment, boolean showTitle, String url, boolean showClose, boolean showGold, String code) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_TITLE, showTitle);
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_SHOW_CLOSE, showClose);
        args.putBoolean(ARG_SHOW_GOLD, showGold);
        args.putString(ARG_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_yz_webview;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments exist only if the fragment was built through withArguments. If they are
        // missing, the reads below fail.
        Bundle args = getArguments();
        url = args.getString(ARG_URL);
        code = args.getString(ARG_CODE);
        view.findViewById(R.id.custom_title_bar).setVisibility(args.getBoolean(ARG_SHOW_TITLE) ? View.VISIBLE : View.GONE);
        View close = view.findViewById(R.id.img_close);
        close.setVisibility(args.getBoolean(ARG_SHOW_CLOSE) ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        TextView gold = view.findViewById(R.id.ge_gold);
        if (args.getBoolean(ARG_SHOW_GOLD)) {
            gold.setVisibility(View.VISIBLE);
            // Reads the coin count once, when the view is built, with 0 as the default. It does
            // not refresh while the page stays open.
            long coins = SharePreferencesUtil.getPreferences(Constants.HD_COIN, 0L, mContext);
            gold.setText(String.valueOf(coins));
        } else {
            gold.setVisibility(View.GONE);
        }
        final TextView title = view.findViewById(R.id.tv_title);
        browser = view.findViewById(R.id.youzan_browser);
        // Keeps the title bar text in step with each page the browser reports.
        browser.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                title.setText(pageTitle);
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        // This is the first load of the URL. Later visibility changes do nothing, because
        // onUserVisible is empty.
        init();
        RecommendAdUtil.showRecommendDialog(mContext, code);
    }

    /**
     * (Re)loads the shop page.
     */
    public void init() {
        // Skipped after onDestroyView, when the browser is null, and when no URL was passed.
        if (browser != null && !TextUtils.isEmpty(url)) {
            browser.loadUrl(url);
        }
    }

    public boolean canGoBack() {
        // Returns false once the view is destroyed, so callers can test this before calling
        // goBack.
        return browser != null && browser.canGoBack();
    }

    public void goBack() {
        // Does not check for a null browser. Call it only after canGoBack has returned true.
        browser.goBack();
    }

    @Override
    public void onDestroyView() {
        if (browser != null) {
            // The browser is destroyed before super so it is released while the view still exists.
            // It is nulled so later init or canGoBack calls skip it.
            browser.destroy();
            browser = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
