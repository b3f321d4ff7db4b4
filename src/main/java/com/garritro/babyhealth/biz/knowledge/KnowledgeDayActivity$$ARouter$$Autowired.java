/*
 * Copies the "gestation" intent extra into KnowledgeDayActivity's gestation field, keeping the
 * field's current value when the extra is absent.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KnowledgeDayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnowledgeDayActivity substitute = (KnowledgeDayActivity)target;
    substitute.gestation = substitute.getIntent().getIntExtra("gestation", substitute.gestation);
  }
}
