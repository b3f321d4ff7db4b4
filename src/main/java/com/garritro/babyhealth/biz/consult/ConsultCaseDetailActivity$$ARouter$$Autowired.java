/*
 * Copies the "id" extra of the launching Intent into the activity's mId when ARouter injects
 * autowired fields.
 */
package com.garritro.babyhealth.biz.consult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultCaseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultCaseDetailActivity substitute = (ConsultCaseDetailActivity)target;
    // If the extra is missing, mId keeps its current value, which is 0 from the field initializer.
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);
  }
}
