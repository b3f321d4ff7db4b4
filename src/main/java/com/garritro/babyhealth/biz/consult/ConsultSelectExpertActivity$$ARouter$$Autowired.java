/*
 * Copies the "id" string extra from the launching intent into the departmentId field of the
 * ConsultSelectExpertActivity passed as target, after fetching ARouter's SerializationService.
 */
package com.garritro.babyhealth.biz.consult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultSelectExpertActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultSelectExpertActivity substitute = (ConsultSelectExpertActivity)target;
    // getStringExtra gives null when the intent has no "id" extra.
    substitute.departmentId = substitute.getIntent().getStringExtra("id");
  }
}
