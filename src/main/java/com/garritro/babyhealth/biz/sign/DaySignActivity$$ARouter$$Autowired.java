/*
 * ARouter injector for DaySignActivity: inject casts the target and copies the "refer" string
 * extra of its launch intent into fromType, after fetching the SerializationService from ARouter.
 */
package com.garritro.babyhealth.biz.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DaySignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DaySignActivity substitute = (DaySignActivity)target;
    substitute.fromType = substitute.getIntent().getStringExtra("refer");
  }
}
