/*
 * The constructor builds the whole layout in code: the web view on top, and below it a centred bar
 * holding two buttons. Pages are loaded by callers through getWebView, and the show and hide
 * methods only toggle that bar.
 */
package com.pelrolio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.webkit.WebView;

/**
 * A web view with a back / forward bar below it, which can be hidden.
 */
public class BrowserLayout extends LinearLayout {

    private final WebView webView;
    private final LinearLayout controller;

    public BrowserLayout(Context context) {
        this(context, null);
    }

    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        webView = new WebView(context);
        // Height 0 with weight 1 makes the web view take whatever height the bar leaves.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        controller = new LinearLayout(context);
        controller.setGravity(Gravity.CENTER);
        Button back = new Button(context);
        back.setText("后退");
        // The click is guarded by canGoBack, so at the start of the history it does nothing.
        back.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        Button forward = new Button(context);
        forward.setText("前进");
        // Likewise, the second button does nothing when there is no page to go forward to.
        forward.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        controller.addView(back);
        controller.addView(forward);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void showBrowserController() {
        controller.setVisibility(VISIBLE);
    }

    public void hideBrowserController() {
        // GONE rather than INVISIBLE frees the bar's space, so the web view grows into it.
        controller.setVisibility(GONE);
    }
}
