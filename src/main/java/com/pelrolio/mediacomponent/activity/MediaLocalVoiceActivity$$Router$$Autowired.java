/*
 * Fills the routed fields of a MediaLocalVoiceActivity from the Intent that started it. The path,
 * name and voiceId fields are read as strings, while isOnLine and completeLength keep the values
 * they already hold when their extra is absent.
 */
package com.pelrolio.mediacomponent.activity;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MediaLocalVoiceActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getInstance().create();
    MediaLocalVoiceActivity substitute = (MediaLocalVoiceActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.voiceId = substitute.getIntent().getStringExtra("voiceId");
    // Passing the current field value as the default leaves false and 0 from field initialisation
    // in place when the extra is missing.
    substitute.isOnLine = substitute.getIntent().getBooleanExtra("isOnLine",substitute.isOnLine);
    substitute.completeLength = substitute.getIntent().getIntExtra("completeLength",substitute.completeLength);
  }
}
