/*
 * Fills a CommonSymptomActivity's mTag from the launching intent's "content" string extra when
 * ARouter injection runs. The object passed in must be that activity, or the cast fails.
 */
package com.garritro.babyhealth.biz.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonSymptomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonSymptomActivity substitute = (CommonSymptomActivity) target;
    substitute.mTag = substitute.getIntent().getStringExtra("content");
  }
}
