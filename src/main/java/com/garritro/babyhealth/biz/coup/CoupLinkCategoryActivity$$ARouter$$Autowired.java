/*
 * Fills CoupLinkCategoryActivity's selectUgcContent from the "content" string extra of its launch
 * intent; inject must be given that activity, since the target is cast to it.
 */
package com.garritro.babyhealth.biz.coup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoupLinkCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoupLinkCategoryActivity substitute = (CoupLinkCategoryActivity)target;
    // getStringExtra gives null when the extra is absent, so the field then becomes null instead
    // of keeping its old value.
    substitute.selectUgcContent = substitute.getIntent().getStringExtra("content");
  }
}
