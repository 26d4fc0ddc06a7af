/*
 * Holds one coupon category as a flat item sequence: the type label first, then its coupons in the
 * order they were added.
 */
package com.pelrolio.storecomponent.entity;

import com.pelrolio.app.entity.CouponEntity;

import java.util.ArrayList;
import java.util.List;

public class StoreCouponCategoryEntity {



    private String mType;

    private List<CouponEntity> mCategoryItem = new ArrayList<>();

    public StoreCouponCategoryEntity(String type)
    {
        mType = type;
    }

    public String getmType() {
        return mType;
    }

    public void addItem(CouponEntity itemName) {
        mCategoryItem.add(itemName);
    }

    /**
     * Returns the type String at position 0 and coupon p-1 at position p; with two coupons, valid
     * positions run 0 to 2.
     */
    public Object getItem(int position) {
        if (position == 0)
            return mType;
        return mCategoryItem.get(position-1);
    }

    public int getItemCount() {
        return mCategoryItem.size()+1;
    }

}
