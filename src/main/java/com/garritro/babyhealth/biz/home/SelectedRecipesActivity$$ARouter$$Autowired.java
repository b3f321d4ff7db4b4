/*
 * Copies the launching intent's "typeId" int and "title" string into a SelectedRecipesActivity.
 * mType keeps its current value when the extra is absent, while mTitle takes whatever
 * getStringExtra returns.
 */
package com.garritro.babyhealth.biz.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectedRecipesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectedRecipesActivity substitute = (SelectedRecipesActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("typeId", substitute.mType);
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}
