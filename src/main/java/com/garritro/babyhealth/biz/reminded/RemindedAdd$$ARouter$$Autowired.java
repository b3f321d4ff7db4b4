/*
 * Looks up the router's serialization service, then copies the launching intent's "id" int extra
 * into RemindedAdd.mVaccineId, keeping the field's current value when the extra is absent.
 */
package com.garritro.babyhealth.biz.reminded;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RemindedAdd$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RemindedAdd substitute = (RemindedAdd)target;
    substitute.mVaccineId = substitute.getIntent().getIntExtra("id", substitute.mVaccineId);
  }
}
