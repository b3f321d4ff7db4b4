/*
 * Fills AntesAdd's mKid from the launching intent's int extra "id", keeping the field's existing
 * value when that extra is absent, after first looking up ARouter's SerializationService.
 */
package com.garritro.babyhealth.biz.reminded;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AntesAdd$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AntesAdd substitute = (AntesAdd)target;
    substitute.mKid = substitute.getIntent().getIntExtra("id", substitute.mKid);
  }
}
