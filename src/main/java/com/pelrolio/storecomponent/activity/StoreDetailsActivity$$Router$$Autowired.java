/*
 * Copies the routed intent extras into a StoreDetailsActivity when inject receives one. The
 * parcelable "storeCommodityEntity" goes into storeCommodityEntity, and the strings "teacher_id"
 * and "id" go into the fields of the same names.
 */
package com.pelrolio.storecomponent.activity;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class StoreDetailsActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getInstance().create();
    // The cast throws ClassCastException for any target that is not a StoreDetailsActivity.
    StoreDetailsActivity substitute = (StoreDetailsActivity)target;
    substitute.storeCommodityEntity = (StoreCommodityEntity) substitute.getIntent().getParcelableExtra("storeCommodityEntity");
    substitute.teacher_id = substitute.getIntent().getStringExtra("teacher_id");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
