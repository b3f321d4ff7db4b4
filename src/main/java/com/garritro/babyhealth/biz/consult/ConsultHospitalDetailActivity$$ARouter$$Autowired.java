/*
 * Copies the launch Intent extras "id", "from" and "unit" into the routed fields hospitalId, from
 * and isUnitTest of the given activity.
 */
package com.garritro.babyhealth.biz.consult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultHospitalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultHospitalDetailActivity substitute = (ConsultHospitalDetailActivity)target;
    substitute.hospitalId = substitute.getIntent().getStringExtra("id");
    substitute.from = substitute.getIntent().getStringExtra("from");
    // When the "unit" extra is absent, getBooleanExtra returns the field's current value, so its
    // false initializer is kept.
    substitute.isUnitTest = substitute.getIntent().getBooleanExtra("unit", substitute.isUnitTest);
  }
}
