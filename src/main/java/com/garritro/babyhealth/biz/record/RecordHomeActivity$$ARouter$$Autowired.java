/*
 * Copies intent extras into RecordHomeActivity's annotated fields when ARouter calls inject with
 * that activity as the target. The int, boolean and long reads fall back to each field's current
 * value when the extra is missing, so mTabIndex stays 0 by default. The string read leaves mFrom
 * null when "refer" is absent.
 */
package com.garritro.babyhealth.biz.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordHomeActivity substitute = (RecordHomeActivity)target;
    substitute.mTabIndex = substitute.getIntent().getIntExtra("subindex", substitute.mTabIndex);
    substitute.showPop = substitute.getIntent().getBooleanExtra("type", substitute.showPop);
    substitute.timestamp = substitute.getIntent().getLongExtra("timestamp", substitute.timestamp);
    substitute.mFrom = substitute.getIntent().getStringExtra("refer");
  }
}
