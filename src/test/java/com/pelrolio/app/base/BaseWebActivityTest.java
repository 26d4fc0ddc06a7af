/*
 * Starts BaseWebActivity with the user-agreement address under the "BUNDLE_KEY_URL" extra. Through
 * Robolectric's WebView shadow, it checks that the screen's ProgressWebView was asked to load
 * exactly that address.
 */
package com.pelrolio.app.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.R;
import com.pelrolio.app.widgets.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The web page screen the agreement, group and rules links open: it loads the page it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BaseWebActivityTest {

    @Test
    public void loadsTheGivenPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class);
        intent.putExtra("BUNDLE_KEY_URL", Constants.USER_AGREEMENT);
        // setup() runs the activity through create, start and resume, so a load begun in any of
        // those callbacks has happened before the assertion.
        BaseWebActivity activity = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();

        ProgressWebView webView = activity.findViewById(R.id.my_webview);
        // getLastLoadedUrl reports the last loadUrl call made on the view, not a finished page
        // load.
        assertEquals(Constants.USER_AGREEMENT, shadowOf(webView).getLastLoadedUrl());
    }
}
