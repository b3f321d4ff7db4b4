/*
 * Copies the "name" intent extra into FoodMarkDetailActivity.name when inject is called with that
 * activity.
 */
package com.garritro.babyhealth.biz.assistedfood;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FoodMarkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FoodMarkDetailActivity substitute = (FoodMarkDetailActivity)target;
    // getStringExtra gives null when the extra is absent, and that null replaces the field's
    // value.
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
