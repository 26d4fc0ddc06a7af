/*
 * Drives the store's checkout screens against a StubServer started by each test, with a user
 * signed in through the Server helper. The first test walks from two product pages through the
 * cart, the order page, the address list and the add-address page to a payment attempt, then
 * checks the records the server kept. The other tests open the order page directly through
 * orderPage with a chosen shown price. Checks that depend on the server's answers go through
 * Server.await, and results between activities are handed back by hand with receiveResult.
 * emptyCart is shared with StoreShopTest.
 */
package com.pelrolio.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.db.StoreCommodityDatabase;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.activity.StoreOrderConfirmationActivity;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Records;
import stubserver.StubServer;

/**
 * Checking out on the stand-in server: the cart checked by the server, the address list (add and
 * delete), postage and totals as the server computes them, the order, and a payment that can't
 * be made, so the order stays unpaid and the result page says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class StoreOrderTest {

    /** The view's word, or "" while a loading view stands in for the page's content. */
    private static String text(Activity page, int id) {
        TextView view = page.findViewById(id);
        // findViewById gives null while the view isn't in the hierarchy, so an await that polls
        // this sees an empty string instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    /** A field that a user finds by its hint (or what it holds), then fills. */
    private static void type(Activity page, int id, String text) {
        Screens.assertReadable(page.findViewById(id));
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** The figure is shown with its label beside it, in its row. */
    private static void assertLabelled(Activity page, int figure, String label) {
        Screens.assertReadable(page.findViewById(figure));
        // The label is looked for in the figure's parent view only, so a label moved out of that
        // row fails the check.
        assertTrue(label + " is not beside its figure", Screens.shows((View) page.findViewById(figure).getParent(), label));
    }

    private static Activity next(Activity from) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so successive calls
        // open the screens in the order they were started.
        return Screens.open(shadowOf(from).getNextStartedActivity());
    }

    /** A product of the server as its H5 page hands it to the app (the page's JSON). */
    private static StoreCommodityEntity product(StubServer server, String id) {
        // The record is read from the server's store.products collection by id and turned into the
        // entity with Gson.
        return GsonUtils.getResultObject(server.records.byId("store.products", id).toString(), StoreCommodityEntity.class);
    }

    /** The order page as the cart opens it for one product at the price the cart showed. */
    private static StoreOrderConfirmationActivity orderPage(StoreCommodityEntity product, String shownPrice) {
        // The quantity of 1 matches the COUNT extra. The shown price goes in the way the cart
        // formats it, with a yen sign and a space before the amount. The page's total is built
        // from this price: in the second test, 40.00 plus 20.00 postage gives 60.00.
        product.setQuantity(1);
        ArrayList<StoreCommodityEntity> products = new ArrayList<>();
        products.add(product);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreOrderConfirmationActivity.class);
        intent.putExtra(StoreOrderConfirmationActivity.COUNT, 1);
        intent.putParcelableArrayListExtra(StoreOrderConfirmationActivity.COMMODITIES, products);
        intent.putExtra(StoreOrderConfirmationActivity.ORDER_PRICE, "\u00a5 " + shownPrice);
        return (StoreOrderConfirmationActivity) Screens.open(intent);
    }

    /** The cart's Room database outlives each test's application (a static instance): empty it. */
    static void emptyCart() {
        // clearAllTables runs on its own thread and is joined, because Room refuses it on the main
        // thread, which is where the Robolectric test runs.
        Thread clear = new Thread(() -> StoreCommodityDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            // An interrupted wait fails the test rather than going on with a cart that may not be
            // empty.
            throw new AssertionError(e);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void checkOut_cartAddressesPostageOrder_andThePaymentStaysUnpaid() throws Exception {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        // Without emptying, items from earlier tests would change the badge count and the cart
        // total checked below.
        emptyCart();
        StoreShopTest.startMainScreen();
        // Product 101 is added from one page and product 102 from a second page, so the second
        // page's badge must read 2.
        StoreShopTest.tapOnPage(server, StoreShopTest.productPage("1", "101"), "addCart", "");
        Activity detail = StoreShopTest.productPage("1", "102");
        StoreShopTest.tapOnPage(server, detail, "addCart", "");
        Server.await("the cart badge", () -> "2".equals(text(detail, R.id.tv_tag_num)));

        // The product page's right button opens the cart.
        Screens.tap(detail.findViewById(R.id.ib_rightbtn));
        Activity cart = next(detail);
        RecyclerView rows = cart.findViewById(R.id.listview_cart);
        // The cart list shows both rows once the server has checked them.
        Server.await("the checked cart", () -> rows.getAdapter().getItemCount() == 2);
        Screens.tap(cart.findViewById(R.id.checkbox_all));
        // Selecting all rows sums 68.00 for product 101 and 45.00 for product 102, giving 113.00.
        Server.await("the cart total", () -> "\u00a5 113.00".equals(text(cart, R.id.tv_order_money)));
        Screens.tap(cart.findViewById(R.id.tv_btn_order));

        Activity order = next(cart);
        // The order page uses the default address, whose region costs 20.00 postage, so its total
        // is 113.00 + 20.00 = 133.00.
        Server.await("postage to the default address", () -> "+￥ 20.00".equals(text(order, R.id.tv_postage)));
        assertEquals("王明", text(order, R.id.tv_name));
        assertEquals("￥ 133.00", text(order, R.id.tv_order_money));
        assertLabelled(order, R.id.tv_order_money2, "商品金额");
        assertLabelled(order, R.id.tv_postage, "运费");

        // The intent is kept so that the address list's result can be handed back to the order
        // page later.
        Screens.tap(order.findViewById(R.id.ll_address_root));
        Intent toList = shadowOf(order).getNextStartedActivity();
        Activity list = Screens.open(toList);
        ListView addresses = list.findViewById(R.id.listview_address);
        // The signed-in user starts with two addresses on the server.
        assertEquals(2, addresses.getAdapter().getCount());

        Screens.tap(list.findViewById(R.id.tv_add_address));
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        Activity add = Screens.open(toAdd);
        // The add page's toolbar title appears once the area list has arrived.
        Server.await("the area list", () -> "添加新地址".equals(text(add, R.id.tv_toolbar)));
        type(add, R.id.et_name, "李华");
        type(add, R.id.et_phone, "13900000003");
        type(add, R.id.et_address_detail, "东直门南大街5号");
        Screens.tap(add.findViewById(R.id.tv_area));
        Server.await("the area picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The picker's confirm button is found by its text and clicked without turning any wheel.
        // The area field must then read the three shown names, and the server must store county id
        // 110101.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市 北京市 东城区", text(add, R.id.tv_area));
        Screens.tap(add.findViewById(R.id.ib_rightTxt));
        // Saving finishes the add page once the server has answered; the new record is then looked
        // up by its receiver's name.
        Server.await("the saved address", add::isFinishing);
        JsonObject saved = server.records.first("store.addresses", "name", "李华");
        assertEquals("110101", Records.str(saved, "countyId"));
        // The add page's result is fed to the list by hand, and the list then shows three
        // addresses.
        shadowOf(list).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals(3, addresses.getAdapter().getCount());

        // Laying the list out creates its row views, so getChildAt can return them.
        Screens.layout(addresses);
        Screens.tap(addresses.getChildAt(1).findViewById(R.id.tv_delete));
        // Confirming the delete alert must remove record 502 on the server and leave two rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Server.await("the deleted address", () -> addresses.getAdapter().getCount() == 2);
        assertEquals(null, server.records.byId("store.addresses", "502"));
        // Clicking row 1 sets the list's result, which is then handed to the order page. Postage
        // to the newly added address is 0.00, so the total falls back to 113.00.
        addresses.performItemClick(addresses.getAdapter().getView(1, null, addresses), 1, 1);
        shadowOf(order).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        Server.await("postage to the new address", () -> "李华".equals(text(order, R.id.tv_name)));
        assertEquals("+￥ 0.00", text(order, R.id.tv_postage));
        assertEquals("￥ 113.00", text(order, R.id.tv_order_money));

        Screens.tap(order.findViewById(R.id.tv_go_pay));
        // The pay dialog only counts once it is showing and has its list of payment choices.
        Server.await("the pay dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems() != null);
        // After the choice the result page opens, asks the server, and must show that the payment
        // did not succeed.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 支付宝
        Server.await("the result page", () -> shadowOf(order).peekNextStartedActivity() != null);
        Activity result = next(order);
        Server.await("the payment query", () -> "非常抱歉，支付未成功".equals(text(result, R.id.store_payment_result_tv)));
        JsonObject placed = server.records.first("store.orders", "userId", "1001");
        // The server's order holds the total without postage, 113.00, the id of the address saved
        // above, and the unpaid status.
        assertEquals("113.00", Records.str(placed, "total"));
        assertEquals(Records.str(saved, "id"), Records.str(placed, "addressId"));
        assertEquals("unpaid", Records.str(placed, "status"));
    }

    /**
     * The page is opened with the old shown price of 40.00 for product 102, whose server price is
     * now 45.00. Postage of 20.00 makes the page total 60.00. On pay, the server refuses the
     * order: the button is enabled again, a toast reports the failure and no order is stored.
     */
    @Test
    public void theServerChargesPostageByRegion_andRefusesATotalItDidNotCompute() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        StoreOrderConfirmationActivity order = orderPage(product(server, "102"), "40.00"); // the price has risen to 45
        Server.await("postage", () -> "+￥ 20.00".equals(text(order, R.id.tv_postage))); // 新疆: free over 199
        assertEquals("￥ 60.00", text(order, R.id.tv_order_money));
        TextView pay = order.findViewById(R.id.tv_go_pay);

        Screens.tap(pay);

        // The pay button being enabled again marks the end of the refused order request.
        Server.await("the refused order", () -> pay.isEnabled());
        assertEquals("获取订单失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records.list("store.orders").isEmpty());
    }

    @Test
    public void withoutAnAddressNoOrderIsPlaced() {
        StubServer server = Server.start();
        Server.signIn("13800000002", "654321");
        StoreOrderConfirmationActivity order = orderPage(product(server, "101"), "68.00");
        Server.await("the empty address list", () -> "暂无收货人,请添加".equals(text(order, R.id.tv_name)));

        Screens.tap(order.findViewById(R.id.tv_go_pay));

        Server.await("the message", () -> Screens.shows(order.getWindow().getDecorView(), "请选择地址"));
        assertTrue(server.records.list("store.orders").isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void withoutADefaultAddressTheFirstIsUsed_andTwoQuickDeletesRemoveBoth() throws Exception {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        // Clearing the default flag on address 501 makes the order page fall back to the first
        // address. Its postage is still 20.00, so the total is 68.00 + 20.00 = 88.00.
        server.records.byId("store.addresses", "501").addProperty("isDefault", "0");
        StoreOrderConfirmationActivity order = orderPage(product(server, "101"), "68.00");
        Server.await("postage to the first address", () -> "+￥ 20.00".equals(text(order, R.id.tv_postage))); // 新疆
        assertEquals("王明", text(order, R.id.tv_name));
        assertEquals("￥ 88.00", text(order, R.id.tv_order_money));

        Screens.tap(order.findViewById(R.id.ll_address_root));
        Activity list = next(order);
        ListView addresses = list.findViewById(R.id.listview_address);
        Screens.layout(addresses);
        // The second row's delete view is fetched before the first delete, so it can still be
        // clicked while the list shows the old rows.
        View second = addresses.getChildAt(1).findViewById(R.id.tv_delete);
        Screens.tap(addresses.getChildAt(0).findViewById(R.id.tv_delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first answer is in, but not yet shown: the second row is still on the screen.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http")); ) {
            // Polls every 10 ms, for at most 10 s, until no thread whose name starts like an
            // OkHttp connection thread is left.
            Thread.sleep(10);
        }
        second.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Both deletes must take effect: the list ends empty, and the server holds no address for
        // user 1001.
        Server.await("both deleted", () -> addresses.getAdapter().getCount() == 0);
        assertTrue(server.records.where("store.addresses", "userId", "1001").isEmpty());
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the label. It
     * doesn't stop at the first match, so duplicates are all clicked.
     */
    private static void clickText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) view).getChildAt(i), label);
            }
        }
    }
}
