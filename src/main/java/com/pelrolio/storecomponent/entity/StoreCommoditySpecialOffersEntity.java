package com.pelrolio.storecomponent.entity;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.entity.storeentity.StoreSpecialOffersEntity;

import java.util.ArrayList;

/**
 * The checked cart: the products with their current stock, price and offers, and the coupons and
 * activities the order can use.
 */
public class StoreCommoditySpecialOffersEntity {
    private ArrayList<StoreCommodityEntity> productList;
    private ArrayList<StoreSpecialOffersEntity> couponList;
    private ArrayList<StoreSpecialOffersEntity> activityList;

    public ArrayList<StoreCommodityEntity> getProductList() {
        return productList;
    }

    public ArrayList<StoreSpecialOffersEntity> getCouponList() {
        return couponList;
    }

    public ArrayList<StoreSpecialOffersEntity> getActivityList() {
        return activityList;
    }
}
