/*
 * Fills a FetalEducationActivity from its intent: the "tab" string extra goes into defaultTab. It
 * also looks up ARouter's SerializationService.
 */
package com.garritro.babyhealth.biz.fetaleducation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FetalEducationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FetalEducationActivity substitute = (FetalEducationActivity)target;
    // A missing extra yields null, which overwrites the default "story" value. onCreate treats
    // anything other than "music" as the story tab.
    substitute.defaultTab = substitute.getIntent().getStringExtra("tab");
  }
}
