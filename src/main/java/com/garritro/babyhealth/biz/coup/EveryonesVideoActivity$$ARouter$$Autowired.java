/*
 * Copies the extras of EveryonesVideoActivity's launch intent into its @Autowired fields: id,
 * publish_time, continue and starttime.
 */
package com.garritro.babyhealth.biz.coup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EveryonesVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EveryonesVideoActivity substitute = (EveryonesVideoActivity)target;
    // getStringExtra gives null when "id" is absent, replacing the "" default; the primitive
    // extras fall back to the field's current value.
    substitute.mResourceId = substitute.getIntent().getStringExtra("id");
    substitute.mPublishTime = substitute.getIntent().getLongExtra("publish_time", substitute.mPublishTime);
    substitute.mVideoContinue = substitute.getIntent().getBooleanExtra("continue", substitute.mVideoContinue);
    substitute.mVideoStartTime = substitute.getIntent().getIntExtra("starttime", substitute.mVideoStartTime);
  }
}
