/*
 * Copies the "unit" boolean intent extra into ConsultKeywordActivity.isUnitTest. When the extra is
 * absent, the field keeps its current value. It also looks up ARouter's SerializationService and
 * stores it in a field.
 */
package com.garritro.babyhealth.biz.consult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultKeywordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultKeywordActivity substitute = (ConsultKeywordActivity)target;
    substitute.isUnitTest = substitute.getIntent().getBooleanExtra("unit", substitute.isUnitTest);
  }
}
