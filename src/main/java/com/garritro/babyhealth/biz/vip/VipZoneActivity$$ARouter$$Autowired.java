/*
 * Injects "index" into mCurrentTabIndex, keeping its current value (0 by default) when absent, and
 * injects "tag" into mTag, which becomes null when absent.
 */
package com.garritro.babyhealth.biz.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipZoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipZoneActivity substitute = (VipZoneActivity)target;
    substitute.mCurrentTabIndex = substitute.getIntent().getIntExtra("index", substitute.mCurrentTabIndex);
    substitute.mTag = substitute.getIntent().getStringExtra("tag");
  }
}
