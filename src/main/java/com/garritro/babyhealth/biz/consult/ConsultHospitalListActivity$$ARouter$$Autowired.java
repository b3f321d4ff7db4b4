/*
 * Copies the route's intent extras into a ConsultHospitalListActivity: the "id" string goes to
 * brandId, and the "unit" boolean goes to isUnitTest. When "unit" is absent, isUnitTest keeps its
 * current value.
 */
package com.garritro.babyhealth.biz.consult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultHospitalListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultHospitalListActivity substitute = (ConsultHospitalListActivity)target;
    substitute.brandId = substitute.getIntent().getStringExtra("id");
    substitute.isUnitTest = substitute.getIntent().getBooleanExtra("unit", substitute.isUnitTest);
  }
}
