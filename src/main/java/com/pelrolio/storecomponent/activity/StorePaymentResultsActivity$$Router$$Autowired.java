/*
 * Copies the "order_num" string extra from the launching intent into the order_num field of the
 * StorePaymentResultsActivity passed to inject.
 */
package com.pelrolio.storecomponent.activity;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class StorePaymentResultsActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;
    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getInstance().create();
        StorePaymentResultsActivity substitute = (StorePaymentResultsActivity) target;
        // The cast throws ClassCastException for any other target type, and a missing extra leaves
        // order_num null.
        substitute.order_num = substitute.getIntent().getStringExtra("order_num");
    }
}
