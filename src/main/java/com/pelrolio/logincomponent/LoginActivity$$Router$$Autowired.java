/*
 * Fills the phoneNum field of a LoginActivity from the target's launching intent extra named
 * "phoneNum", and creates a JsonService instance; inject must be given a LoginActivity, otherwise
 * the cast throws ClassCastException.
 */
package com.pelrolio.logincomponent;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class LoginActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getInstance().create();
    LoginActivity substitute = (LoginActivity) target;
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
  }
}
