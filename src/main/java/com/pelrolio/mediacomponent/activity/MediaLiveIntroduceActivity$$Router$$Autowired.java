/*
 * Copies the parcelable "liveItemEntity" intent extra into the liveItemEntity field of the
 * MediaLiveIntroduceActivity passed to inject.
 */
package com.pelrolio.mediacomponent.activity;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MediaLiveIntroduceActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getInstance().create();
    // The target must be a MediaLiveIntroduceActivity, or this cast throws.
    MediaLiveIntroduceActivity substitute = (MediaLiveIntroduceActivity)target;
    substitute.liveItemEntity = substitute.getIntent().getParcelableExtra("liveItemEntity");
  }
}
