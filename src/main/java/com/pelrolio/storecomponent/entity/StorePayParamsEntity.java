package com.pelrolio.storecomponent.entity;

/**
 * The payment parameters of an order: Alipay takes the signed order string (body), WeChat Pay the
 * whole entity as JSON.
 */
public class StorePayParamsEntity {
    private String body;

    public String getBody() {
        return body;
    }
}
