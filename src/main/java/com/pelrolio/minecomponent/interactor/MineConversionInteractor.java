/*
 * One-method contract taking sixteen strings, covering contact, body measures, address, prize and
 * coupon fields, all passed in one call.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineConversionInteractor {
    void conversionResult(String url, String userId, String userName, String phone, String sex, String weight, String height, String province, String city, String country, String address, String prizeId, String prizeName, String type, String ifPrizeId, String couponId);
}
