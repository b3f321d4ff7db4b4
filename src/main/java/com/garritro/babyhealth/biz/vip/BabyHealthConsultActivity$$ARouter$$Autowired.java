/*
 * Copies the launching intent's "categoryId" string extra into BabyHealthConsultActivity.mId; the
 * target passed in must be that activity, or the cast fails.
 */
package com.garritro.babyhealth.biz.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BabyHealthConsultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BabyHealthConsultActivity substitute = (BabyHealthConsultActivity)target;
    // Becomes null when the intent carries no such extra.
    substitute.mId = substitute.getIntent().getStringExtra("categoryId");
  }
}
