/*
 * Copies the launch intent's string extras into the package-visible fields of
 * MediaSubjectiveActivityNew, each under a key equal to the field name, so inject must run before
 * the activity reads those fields.
 */
package com.pelrolio.mediacomponent.activity;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MediaSubjectiveActivityNew$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getInstance().create();
    MediaSubjectiveActivityNew substitute = (MediaSubjectiveActivityNew)target;
    // A missing extra leaves its field null, and the activity checks these fields with
    // TextUtils.isEmpty or with "2".equals(...), which both accept null.
    substitute.playUrl = substitute.getIntent().getStringExtra("playUrl");
    substitute.position = substitute.getIntent().getStringExtra("position");
    substitute.subjectiveId = substitute.getIntent().getStringExtra("subjectiveId");
    substitute.year = substitute.getIntent().getStringExtra("year");
    substitute.phaseName = substitute.getIntent().getStringExtra("phaseName");
    substitute.playType = substitute.getIntent().getStringExtra("playType");
    substitute.courseType = substitute.getIntent().getStringExtra("courseType");
  }
}
