/*
 * Copies the launching intent's extras into ConsultNewActivity: the "id" string becomes mDoctorId
 * and the "data" serializable becomes mGoConsultRes, cast to GoConsultResponse. A missing extra
 * yields null, and a null mGoConsultRes makes the activity request it from the server.
 */
package com.garritro.babyhealth.biz.consult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultNewActivity substitute = (ConsultNewActivity)target;
    substitute.mDoctorId = substitute.getIntent().getStringExtra("id");
    substitute.mGoConsultRes = (com.garritro.babyhealth.api.consult.GoConsultReq.GoConsultResponse) substitute.getIntent().getSerializableExtra("data");
  }
}
