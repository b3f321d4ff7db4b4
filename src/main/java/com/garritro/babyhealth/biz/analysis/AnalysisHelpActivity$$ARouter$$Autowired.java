/*
 * Injects route arguments into AnalysisHelpActivity: inject casts the target and replaces mType
 * with the "type" int extra, keeping the field's current value when the extra is absent.
 */
package com.garritro.babyhealth.biz.analysis;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnalysisHelpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnalysisHelpActivity substitute = (AnalysisHelpActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}
