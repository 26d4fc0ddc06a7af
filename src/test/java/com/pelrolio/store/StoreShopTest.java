/*
 * Tests the store tab and the hand-off from a product's page to the app. startMainScreen,
 * productPage and tapOnPage are static so that StoreOrderTest can reuse them. The first brings up
 * the main screen and dismisses its start dialogs. The second opens a product page through
 * UIRouter. The third reads the product JSON from the page the WebView loaded and calls the named
 * method of the page's "android" JavaScript interface with it. The first test checks tab texts,
 * colours and URLs; the second adds to the cart, then buys now and follows the buy-now page to the
 * order page.
 */
package com.pelrolio.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.activity.StoreCartImmediatelyActivity;
import com.pelrolio.storecomponent.fragment.StoreHomeFragment;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.service.AppUseTimeService;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * The store tab's two web tabs come from the server's tab list; a product's H5 page (served by
 * the stand-in) hands its product to the app's JS bridge, which adds it to the cart or buys it
 * now: the buy-now page checks it with the server and goes on to the order page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class StoreShopTest {

    /** The view's word, or "" while a loading view stands in for the page's content. */
    private static String text(Activity page, int id) {
        TextView view = page.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private static String loadedUrl(Fragment tab) {
        // This is the URL Robolectric's WebView shadow recorded as last loaded; nothing is
        // fetched.
        return shadowOf((WebView) tab.getView().findViewById(R.id.youzan_browser)).getLastLoadedUrl();
    }

    /** The main screen as the splash opens it; its start asks the server whether the store shows its cart. */
    static MainActivity startMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Binding to AppUseTimeService returns the binder of a service set up directly, so the
        // main screen's bindService succeeds under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppUseTimeService.class),
                Robolectric.setupService(AppUseTimeService.class).onBind(null));
        UIRouter.getInstance().openUri(app, "DDComp://app/mainActivity", new Bundle());
        // The router only starts the main screen's intent; Screens.open is what runs that
        // activity.
        MainActivity main = (MainActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a signed-in start offers WeChat binding after 100 ms
        // Waits until the start has stored the show-cart flag as true and an alert is up; the
        // alert's negative button then declines the update.
        Server.await("the start's answers", () -> SharePreferencesUtil.getPreferences("store_show_cart", false, app)
                && ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 以后再说: no update now
        // Each WeChat binding offer that is still showing is closed through its close view.
        for (Dialog offer : ShadowDialog.getShownDialogs()) {
            View close = offer.findViewById(com.pelrolio.judicial.R.id.bing_wx_clos);
            if (close != null && offer.isShowing()) close.performClick();
        }
        return main;
    }

    /** A product's page as the home's ads open it (WKXQ: a course, type 3; TSXQ: a book, type 1). */
    static Activity productPage(String productType, String productId) {
        // The page's URL is built from these two extras: in the next test, type 3 with id 103
        // loads detail360.html?id=103.
        Bundle extras = new Bundle();
        extras.putString("productType", productType);
        extras.putString("productId", productId);
        UIRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "DDComp://store/StoreDetailsWebViewActivity", extras);
        return Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** What the page's button does: calls the app's JS bridge with the product JSON that the served page holds. */
    static void tapOnPage(StubServer server, Activity detail, String bridgeMethod, String productPrefix) throws Exception {
        WebView web = detail.findViewById(R.id.my_webview);
        // Removes the scheme, the host and any extra slashes, so the same path can be fetched from
        // the server's baseUrl.
        String path = shadowOf(web).getLastLoadedUrl().replaceFirst("^https?://[^/]+/+", "");
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // The method is looked up by name with a single String parameter; setAccessible lets
        // invoke reach it even when its class isn't public.
        Method method = bridge.getClass().getMethod(bridgeMethod, String.class);
        method.setAccessible(true);
        // The prefix is inserted just after the JSON's opening brace, so "quantity":1, turns {...}
        // into {"quantity":1,...}; an empty prefix leaves the JSON unchanged.
        method.invoke(bridge, productOfPage(server.baseUrl() + path).replaceFirst("\\{", "{" + productPrefix));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theStoreTabShowsTheServersTwoWebTabs_andSwitchesBetweenThem() {
        StubServer server = Server.start();
        MainActivity main = startMainScreen();
        // The bottom bar's first child holds the tab views, and index 2 is the store tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(com.pelrolio.judicial.R.id.tl_bottom)).getChildAt(0);
        Screens.tap(tabs.getChildAt(2));
        StoreHomeFragment store = (StoreHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StoreHomeFragment).findFirst().get();
        // The second tab's text arriving from the server marks the tab list as loaded.
        Server.await("the store's tabs", () -> "积分商城".equals(((TextView) store.getView().findViewById(R.id.tv_score)).getText().toString()));
        TextView storeTab = store.getView().findViewById(R.id.tv_store), scoreTab = store.getView().findViewById(R.id.tv_score);
        assertEquals("优学商城", storeTab.getText().toString());
        assertEquals(0xFF333333, storeTab.getCurrentTextColor()); // the chosen tab: dark, the other grey
        assertEquals(0xFFA3ABB6, scoreTab.getCurrentTextColor());
        // Advances the main looper by 500 ms so the first tab's fragment loads its URL before it
        // is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        FragmentManager pages = store.getChildFragmentManager();
        assertEquals(server.baseUrl() + "files/store/mall.html", loadedUrl(pages.findFragmentByTag("first")));

        // Switching hides the first tab's fragment, swaps the two colours and loads the points
        // page in the second fragment.
        Screens.tap(scoreTab);

        assertTrue(pages.findFragmentByTag("first").isHidden());
        assertEquals(0xFF333333, scoreTab.getCurrentTextColor());
        assertEquals(0xFFA3ABB6, storeTab.getCurrentTextColor());
        assertEquals(server.baseUrl() + "files/store/points.html", loadedUrl(pages.findFragmentByTag("second")));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theProductPageAddsToTheCart_andBuysNowThroughTheOrderPage() throws Exception {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        // With the cart emptied, the badge must read exactly 1 after one add.
        StoreOrderTest.emptyCart();
        startMainScreen();
        Activity detail = productPage("3", "103");
        WebView web = detail.findViewById(R.id.my_webview);
        // Only the path is compared, so the check holds whatever host the server runs on.
        assertEquals("site/hd/resources/app/detail360.html?id=103",
                shadowOf(web).getLastLoadedUrl().replaceFirst("^https?://[^/]+/+", ""));

        tapOnPage(server, detail, "addCart", "");
        Server.await("the cart badge", () -> "1".equals(text(detail, R.id.tv_tag_num)));
        Server.await("the message", () -> Screens.shows(detail.getWindow().getDecorView(), "添加购物车成功。"));

        // buy gets the same product JSON with a quantity of 1 added, and starts the buy-now page.
        tapOnPage(server, detail, "buy", "\"quantity\":1,"); // as the page's 立即购买 does
        Activity buyNow = Screens.open(shadowOf(detail).getNextStartedActivity());
        assertTrue(buyNow instanceof StoreCartImmediatelyActivity);
        assertEquals("刑法360全程班", text(buyNow, R.id.tv_title));
        String picture = server.baseUrl() + "files/store/course.png";
        assertEquals(picture, Screens.picture(buyNow.findViewById(R.id.iv_img)));
        // The buy-now page shows its price only after the server has checked the product.
        Server.await("the checked product", () -> "\u00a5 1980.00".equals(text(buyNow, R.id.tv_order_money)));
        Screens.tap(buyNow.findViewById(R.id.tv_btn_order));
        Activity order = Screens.open(shadowOf(buyNow).getNextStartedActivity());
        // The order page is ready once it shows the default address's receiver; a course is
        // charged no postage.
        Server.await("the order page", () -> "王明".equals(text(order, R.id.tv_name)));
        assertEquals("+￥ 0.00", text(order, R.id.tv_postage)); // a course is not shipped
        assertEquals("￥ 1980.00", text(order, R.id.tv_order_money));
        ImageView rowPicture = order.findViewById(R.id.iv_img); // the product's row
        Screens.assertReadable(rowPicture);
        assertEquals(picture, Screens.picture(rowPicture));
    }

    /** The product JSON that the served page hands to the bridge. */
    private static String productOfPage(String url) throws Exception {
        // Fetches the served page over HTTP, reads it as UTF-8 and takes the object literal
        // assigned to var product. The greedy .* runs to the last }; on the line, and a page
        // without a match fails the test with a message.
        try (InputStream in = new URL(url).openStream()) {
            Matcher m = Pattern.compile("var product = (\\{.*\\});").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue("the page holds no product", m.find());
            return m.group(1);
        }
    }
}
