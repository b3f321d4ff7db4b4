/*
 * ARouter injector that copies the "position" intent string extra into AllToolActivity.mPosition.
 */
package com.garritro.babyhealth.biz.tool;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllToolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AllToolActivity, otherwise this cast throws ClassCastException.
    AllToolActivity substitute = (AllToolActivity)target;
    substitute.mPosition = substitute.getIntent().getStringExtra("position");
  }
}
