/*
 * Copies the "gestation" int extra into KnowledgeLibActivity.gestation. When the extra is missing,
 * the field keeps its prior value, because that value is the default given to getIntExtra.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KnowledgeLibActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnowledgeLibActivity substitute = (KnowledgeLibActivity)target;
    substitute.gestation = substitute.getIntent().getIntExtra("gestation", substitute.gestation);
  }
}
