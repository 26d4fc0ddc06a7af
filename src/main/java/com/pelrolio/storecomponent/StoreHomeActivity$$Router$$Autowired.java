/*
 * Fills a StoreHomeActivity's parentId field from the "parentId" string extra of the Intent that
 * launched it, after casting the passed target to that activity type.
 */
package com.pelrolio.storecomponent;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class StoreHomeActivity$$Router$$Autowired implements ISyringe{
  private JsonService serializationService ;
  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getInstance().create();
    StoreHomeActivity substitute = (StoreHomeActivity)target;

    substitute.parentId = substitute.getIntent().getStringExtra("parentId");

  }
}
