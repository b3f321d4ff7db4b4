/*
 * Fills CoupTagActivity's selectTags with the raw "selectBeans" string extra of its launch intent,
 * or null if absent; the string is stored as is, not parsed.
 */
package com.garritro.babyhealth.biz.coup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoupTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoupTagActivity substitute = (CoupTagActivity)target;
    substitute.selectTags = substitute.getIntent().getStringExtra("selectBeans");
  }
}
