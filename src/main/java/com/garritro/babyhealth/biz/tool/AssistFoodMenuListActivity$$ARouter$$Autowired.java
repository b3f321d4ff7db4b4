/*
 * ARouter injector that copies the "type" intent string extra into
 * AssistFoodMenuListActivity.mGroupName.
 */
package com.garritro.babyhealth.biz.tool;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AssistFoodMenuListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AssistFoodMenuListActivity substitute = (AssistFoodMenuListActivity)target;
    // When the extra is absent, getStringExtra returns null, which replaces the field's ""
    // default.
    substitute.mGroupName = substitute.getIntent().getStringExtra("type");
  }
}
