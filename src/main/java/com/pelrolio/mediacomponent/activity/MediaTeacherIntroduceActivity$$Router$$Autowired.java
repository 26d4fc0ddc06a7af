/*
 * Called by the router to fill the @Autowired teacherEntity field of the activity from its
 * parcelable "teacherEntity" intent extra.
 */
package com.pelrolio.mediacomponent.activity;

import com.pelrolio.app.entity.ChangeTeacherEntity;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MediaTeacherIntroduceActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getInstance().create();
    MediaTeacherIntroduceActivity substitute = (MediaTeacherIntroduceActivity)target;
    substitute.teacherEntity = (ChangeTeacherEntity) substitute.getIntent().getParcelableExtra("teacherEntity");
  }
}
