/*
 * Copies the launching intent's "refer" and "category_id" string extras into a
 * BabyListenMainActivity's from and categoryId fields when ARouter injection runs, so the
 * activity's intent must already be set.
 */
package com.garritro.babyhealth.biz.babylisten;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BabyListenMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other object is passed as the target.
    BabyListenMainActivity substitute = (BabyListenMainActivity)target;
    substitute.from = substitute.getIntent().getStringExtra("refer");
    substitute.categoryId = substitute.getIntent().getStringExtra("category_id");
  }
}
