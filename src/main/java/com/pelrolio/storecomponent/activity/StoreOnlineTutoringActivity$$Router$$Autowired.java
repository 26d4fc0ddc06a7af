/*
 * Injects router parameters into StoreOnlineTutoringActivity by copying the launching intent's
 * "parentId" string extra into the activity's parentId field.
 */
package com.pelrolio.storecomponent.activity;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class StoreOnlineTutoringActivity$$Router$$Autowired implements ISyringe {
    private JsonService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = JsonService.Factory.getInstance().create();
        // The cast fails with a ClassCastException for any target that is not a
        // StoreOnlineTutoringActivity.
        StoreOnlineTutoringActivity targetT = (StoreOnlineTutoringActivity)target;
        // If the intent has no such extra, parentId becomes null.
        targetT.parentId = targetT.getIntent().getStringExtra("parentId");
    }
}
