/*
 * Fills a ConsultDoctorDetailActivity's routed fields from its launch intent: inject casts the
 * target, then copies the "id" and "from" string extras into mDoctorId and mFrom, which stay null
 * when an extra is absent.
 */
package com.garritro.babyhealth.biz.consult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultDoctorDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any object other than this activity is passed in.
    ConsultDoctorDetailActivity substitute = (ConsultDoctorDetailActivity)target;
    substitute.mDoctorId = substitute.getIntent().getStringExtra("id");
    substitute.mFrom = substitute.getIntent().getStringExtra("from");
  }
}
