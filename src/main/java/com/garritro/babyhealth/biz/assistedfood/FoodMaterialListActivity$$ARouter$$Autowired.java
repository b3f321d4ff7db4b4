/*
 * Copies the "id", "keyword" and "from" extras of the launching intent into the activity's fields.
 * The int extras fall back to the field's current value when absent, so a missing id keeps -1,
 * while a missing keyword becomes null.
 */
package com.garritro.babyhealth.biz.assistedfood;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FoodMaterialListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FoodMaterialListActivity substitute = (FoodMaterialListActivity)target;
    substitute.mCategoryId = substitute.getIntent().getIntExtra("id", substitute.mCategoryId);
    substitute.mKeyWord = substitute.getIntent().getStringExtra("keyword");
    substitute.mFrom = substitute.getIntent().getIntExtra("from", substitute.mFrom);
  }
}
