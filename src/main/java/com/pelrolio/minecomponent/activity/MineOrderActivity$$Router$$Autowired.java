/*
 * Fills MineOrderActivity's @Autowired field: inject copies the intent's "type" string extra into
 * type, leaving it null when that extra is absent.
 */
package com.pelrolio.minecomponent.activity;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MineOrderActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getInstance().create();
    // The cast throws ClassCastException if the target is any other class.
    MineOrderActivity substitute = (MineOrderActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
