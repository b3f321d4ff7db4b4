/*
 * Copies the boolean intent extra "type" into the activity's mIsPregnancyStatus, keeping the
 * field's current value (false) when the extra is absent, before onCreate builds cache paths from
 * it.
 */
package com.garritro.babyhealth.biz.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddMedicineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddMedicineActivity substitute = (AddMedicineActivity)target;
    substitute.mIsPregnancyStatus = substitute.getIntent().getBooleanExtra("type", substitute.mIsPregnancyStatus);
  }
}
