/*
 * Fills KnowledgeCategoryActivity's autowired fields from its intent extras, using the key named
 * in each field's @Autowired annotation. When an extra is absent, the field keeps its current
 * value as the default.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KnowledgeCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnowledgeCategoryActivity substitute = (KnowledgeCategoryActivity)target;
    // With no extras the three fields keep their initial values of 1, false and false.
    substitute.mSelectedCid = substitute.getIntent().getIntExtra("type", substitute.mSelectedCid);
    substitute.mIsPregnancy = substitute.getIntent().getBooleanExtra("isPregnant", substitute.mIsPregnancy);
    substitute.mIsPretermInfant = substitute.getIntent().getBooleanExtra("from_preterm_infant", substitute.mIsPretermInfant);
  }
}
