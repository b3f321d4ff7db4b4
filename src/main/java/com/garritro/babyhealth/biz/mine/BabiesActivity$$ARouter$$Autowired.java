/*
 * Copies the launching intent's int extra "from" into a BabiesActivity's from field, keeping the
 * field's default of 0 when the extra is absent; target must be that activity.
 */
package com.garritro.babyhealth.biz.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BabiesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BabiesActivity substitute = (BabiesActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
