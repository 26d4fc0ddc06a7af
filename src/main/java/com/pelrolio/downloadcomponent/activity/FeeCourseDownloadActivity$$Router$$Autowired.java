/*
 * Copies the "classId" string extra from the launching intent into a FeeCourseDownloadActivity's
 * classId field when inject is called with that activity as target.
 */
package com.pelrolio.downloadcomponent.activity;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class FeeCourseDownloadActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;


  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getInstance().create();
    FeeCourseDownloadActivity substitute = (FeeCourseDownloadActivity)target;
    substitute.classId = substitute.getIntent().getStringExtra("classId");
  }
}
