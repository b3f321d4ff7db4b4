/*
 * Copies the launching Intent's "uid" extra into a GiftListActivity's mUid when inject is called
 * with that activity. If the extra is absent, mUid becomes null, and a target of another type
 * fails the cast.
 */
package com.garritro.babyhealth.biz.gift;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiftListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GiftListActivity substitute = (GiftListActivity)target;
    substitute.mUid = substitute.getIntent().getStringExtra("uid");
  }
}
