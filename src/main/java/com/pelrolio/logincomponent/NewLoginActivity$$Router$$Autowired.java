/*
 * Copies the phoneNum string extra from the launching intent into the phoneNum field of the
 * NewLoginActivity passed in as the target.
 */
package com.pelrolio.logincomponent;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class NewLoginActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getInstance().create();
    NewLoginActivity substitute = (NewLoginActivity) target;
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
  }
}
