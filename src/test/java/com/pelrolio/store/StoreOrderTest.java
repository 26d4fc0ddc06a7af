package com.pelrolio.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.AddressEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.activity.StoreOrderConfirmationActivity;
import com.pelrolio.storecomponent.entity.StorePostageAndAddressesEntity;
import com.pelrolio.storecomponent.presenter.impl.StoreOrderPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Checking out: the order page totals price and postage, and an order is only placed with an
 * address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class StoreOrderTest {

    private static StoreOrderConfirmationActivity open() {
        StoreCommodityEntity book = new StoreCommodityEntity();
        book.setId(7);
        book.setName("法考真题");
        book.setQuantity(2);
        ArrayList<StoreCommodityEntity> commodities = new ArrayList<>();
        commodities.add(book);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreOrderConfirmationActivity.class);
        intent.putExtra(StoreOrderConfirmationActivity.COUNT, 2);
        intent.putParcelableArrayListExtra(StoreOrderConfirmationActivity.COMMODITIES, commodities);
        intent.putExtra(StoreOrderConfirmationActivity.ORDER_PRICE, "\u00a5 20.00");
        return Robolectric.buildActivity(StoreOrderConfirmationActivity.class, intent).setup().get();
    }

    private static ArrayList<AddressEntity> oneAddress() {
        AddressEntity address = new AddressEntity();
        address.setId("a1");
        address.setName("张三");
        address.setPhone("13800000000");
        address.setReceiverAddress("北京市海淀区");
        address.setIsDefault("1");
        ArrayList<AddressEntity> list = new ArrayList<>();
        list.add(address);
        return list;
    }

    @Test
    public void totalAddsThePostageAndShowsTheDefaultAddress() {
        StoreOrderConfirmationActivity page = open();

        page.getPostageAndAddresses(new StorePostageAndAddressesEntity(5f, oneAddress()));

        assertEquals("￥ 25.00", ((TextView) page.findViewById(R.id.tv_order_money)).getText().toString());
        assertEquals("张三", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void noOrderIsPlacedWithoutAnAddress() {
        StoreOrderConfirmationActivity page = open();
        page.getPostageAndAddresses(new StorePostageAndAddressesEntity(5f, new ArrayList<AddressEntity>()));
        TextView pay = page.findViewById(R.id.tv_go_pay);

        pay.performClick();

        assertTrue(pay.isEnabled());
    }

    @Test
    public void aFailedOrderGivesThePayButtonBack() {
        StoreOrderConfirmationActivity page = open();
        page.getPostageAndAddresses(new StorePostageAndAddressesEntity(5f, oneAddress()));
        TextView pay = page.findViewById(R.id.tv_go_pay);
        pay.setEnabled(false); // as a placed order leaves it; a real request would answer on another thread here

        new StoreOrderPresenterImpl(page, page).onError("下单失败");

        assertTrue(pay.isEnabled());
    }
}
