/*
 * Injects the "index" and "type" extras into VipTabHomeActivity.
 */
package com.garritro.babyhealth.biz.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipTabHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipTabHomeActivity substitute = (VipTabHomeActivity)target;
    // A missing index keeps the field's current value, -1 by default. A missing type becomes null,
    // because getStringExtra has no fallback here.
    substitute.mTabIndex = substitute.getIntent().getIntExtra("index", substitute.mTabIndex);
    substitute.mType = substitute.getIntent().getStringExtra("type");
  }
}
