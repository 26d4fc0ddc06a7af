package com.pelrolio.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(Fragment tab) {
        return shadowOf((WebView) tab.getView().findViewById(R.id.youzan_browser)).getLastLoadedUrl();
    }

    @Test
    public void theStoreTabShowsTheServersTwoWebTabs_andSwitchesBetweenThem() {
        StubServer server = Server.start();
        Context app = RuntimeEnvironment.getApplication();
        UIRouter.getInstance().openUri(app, "DDComp://app/mainActivity", new Bundle());
        MainActivity main = (MainActivity) Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(com.pelrolio.judicial.R.id.tl_bottom)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        StoreHomeFragment store = (StoreHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StoreHomeFragment).findFirst().get();
        Server.await("the store's tabs", () -> "积分商城".equals(((TextView) store.getView().findViewById(R.id.tv_score)).getText().toString()));
        assertEquals("优学商城", ((TextView) store.getView().findViewById(R.id.tv_store)).getText().toString());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        FragmentManager pages = store.getChildFragmentManager();
        assertEquals(server.baseUrl() + "files/store/mall.html", loadedUrl(pages.findFragmentByTag("first")));

        store.getView().findViewById(R.id.tv_score).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(pages.findFragmentByTag("first").isHidden());
        assertEquals(server.baseUrl() + "files/store/points.html", loadedUrl(pages.findFragmentByTag("second")));
    }

    @Test
    public void theProductPageAddsToTheCart_andBuysNowThroughTheOrderPage() throws Exception {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        Context app = RuntimeEnvironment.getApplication();
        SharePreferencesUtil.putPreferences("store_show_cart", true, app); // as the home's settings answer leaves it
        StoreOrderTest.emptyCart();
        Bundle extras = new Bundle(); // as the home's ad for a 360 course (WKXQ) opens it
        extras.putString("productType", "3");
        extras.putString("productId", "103");
        UIRouter.getInstance().openUri(app, "DDComp://store/StoreDetailsWebViewActivity", extras);
        Activity detail = Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WebView web = detail.findViewById(R.id.my_webview);
        String path = shadowOf(web).getLastLoadedUrl().replaceFirst("^https?://[^/]+/+", "");
        assertEquals("site/hd/resources/app/detail360.html?id=103", path);
        String product = productOfPage(server.baseUrl() + path);
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Method addCart = bridge.getClass().getMethod("addCart", String.class);
        addCart.setAccessible(true);
        Method buy = bridge.getClass().getMethod("buy", String.class);
        buy.setAccessible(true);

        addCart.invoke(bridge, product);
        Server.await("the cart badge", () -> "1".equals(text(detail, R.id.tv_tag_num)));
        Server.await("the message", () -> Screens.shows(detail.getWindow().getDecorView(), "添加购物车成功。"));

        buy.invoke(bridge, product.replaceFirst("\\{", "{\"quantity\":1,")); // as the page's 立即购买 does
        Activity buyNow = Screens.open(shadowOf(detail).getNextStartedActivity());
        assertTrue(buyNow instanceof StoreCartImmediatelyActivity);
        assertEquals("刑法360全程班", text(buyNow, R.id.tv_title));
        Server.await("the checked product", () -> "\u00a5 1980.00".equals(text(buyNow, R.id.tv_order_money)));
        buyNow.findViewById(R.id.tv_btn_order).performClick();
        Activity order = Screens.open(shadowOf(buyNow).getNextStartedActivity());
        Server.await("the order page", () -> "王明".equals(text(order, R.id.tv_name)));
        assertEquals("+￥ 0.00", text(order, R.id.tv_postage)); // a course is not shipped
        assertEquals("￥ 1980.00", text(order, R.id.tv_order_money));
    }

    /** The product JSON that the served page hands to the bridge. */
    private static String productOfPage(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            Matcher m = Pattern.compile("var product = (\\{.*\\});").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue("the page holds no product", m.find());
            return m.group(1);
        }
    }
}
