/*
 * Copies the launch extras from the target activity's Intent into its routed fields, one extra key
 * per field, so the activity can read them as plain fields.
 */
package com.pelrolio.mediacomponent.activity;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MediaCurrencyActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    // The service is obtained from the shared factory on every injection; no field assignment
    // below reads it.
    serializationService = JsonService.Factory.getInstance().create();
    // The cast assumes the router hands over a MediaCurrencyActivity; any other target type throws
    // ClassCastException here.
    MediaCurrencyActivity substitute = (MediaCurrencyActivity)target;
    // Int and boolean extras fall back to the field's current value, so initializers such as
    // isOnLine = true and recordPosition = 0 act as defaults when the key is absent.
    substitute.playType = substitute.getIntent().getIntExtra("playType", substitute.playType);
    // String extras have no fallback: a missing key leaves the field null, which later code such
    // as play() treats as a parameter error.
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    substitute.isOnLine = substitute.getIntent().getBooleanExtra("isOnLine", substitute.isOnLine);
    substitute.recordPosition = substitute.getIntent().getIntExtra("recordPosition", substitute.recordPosition);
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
    substitute.audioPath = substitute.getIntent().getStringExtra("audioPath");
    substitute.lastLearnJson = substitute.getIntent().getStringExtra("lastLearnJson");
    substitute.lawId = substitute.getIntent().getStringExtra("lawId");
    substitute.showAsk = substitute.getIntent().getBooleanExtra("showAsk", substitute.showAsk);
  }
}
