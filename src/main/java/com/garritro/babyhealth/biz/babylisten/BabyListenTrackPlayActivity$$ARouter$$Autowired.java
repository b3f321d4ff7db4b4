/*
 * Copies the launching intent's extras into the matching fields of BabyListenTrackPlayActivity
 * when ARouter injects that activity.
 */
package com.garritro.babyhealth.biz.babylisten;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BabyListenTrackPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BabyListenTrackPlayActivity substitute = (BabyListenTrackPlayActivity)target;
    // Numeric and boolean extras fall back to the field's current value when missing, but the
    // three string fields become null.
    substitute.trackId = substitute.getIntent().getLongExtra("id", substitute.trackId);
    substitute.trackTitle = substitute.getIntent().getStringExtra("title");
    substitute.trackInfo = substitute.getIntent().getStringExtra("content");
    substitute.albumTitle = substitute.getIntent().getStringExtra("subtitle");
    substitute.isRandomListen = substitute.getIntent().getBooleanExtra("type", substitute.isRandomListen);
  }
}
