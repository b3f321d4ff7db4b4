/*
 * Copies the "index" intent extra into FoodCategoryActivity.mIndex when inject is called with that
 * activity.
 */
package com.garritro.babyhealth.biz.assistedfood;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FoodCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FoodCategoryActivity substitute = (FoodCategoryActivity)target;
    // If the extra is absent, getIntExtra returns the current mIndex, so the field keeps its
    // default of 0.
    substitute.mIndex = substitute.getIntent().getIntExtra("index", substitute.mIndex);
  }
}
