/*
 * Fills ComposePayActivity's buyInfoStr from the "buyinfo" string extra of the launching intent;
 * the target passed to inject is cast directly, so it must be that activity.
 */
package com.garritro.biz.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComposePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComposePayActivity substitute = (ComposePayActivity)target;
    substitute.buyInfoStr = substitute.getIntent().getStringExtra("buyinfo");
  }
}
