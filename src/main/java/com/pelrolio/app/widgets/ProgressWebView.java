/*
 * Adds a thin horizontal ProgressBar as a child at the top-left and installs its own
 * WebChromeClient, which moves the bar with each page's load progress and hides it at 100. Titles
 * the pages report go to an optional listener.
 */
package com.pelrolio.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin loading bar along its top edge, which reports each page's title.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;
    private ReceivedTitleListener receivedTitleListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3 dp: at density 2 this is 6 px; the cast truncates.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView's inherited AbsoluteLayout params take width, height, x and y: full width, 3 dp
        // high, at 0,0.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressBar);
        // Calling setWebChromeClient from outside replaces this client, and the bar and title
        // reports then stop.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Any value below 100 shows the bar again, so a new page load brings it back.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (receivedTitleListener != null) {
                    // Titles received before a listener is set are not passed on later.
                    receivedTitleListener.receivedTitle(title);
                }
            }
        });
    }

    public void setReceivedTitleListener(ReceivedTitleListener listener) {
        this.receivedTitleListener = listener;
    }

    public interface ReceivedTitleListener {
        void receivedTitle(String title);
    }
}
