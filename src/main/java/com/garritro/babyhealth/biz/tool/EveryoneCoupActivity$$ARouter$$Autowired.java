/*
 * Copies the "type" int extra from the target activity's intent into mType, keeping the field's
 * current value when the extra is absent.
 */
package com.garritro.babyhealth.biz.tool;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EveryoneCoupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an EveryoneCoupActivity, or the cast throws ClassCastException.
    EveryoneCoupActivity substitute = (EveryoneCoupActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}
