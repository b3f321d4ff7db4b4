/*
 * Fills VipPackageSwitchActivity.mPayFrom from the "from" intent extra during ARouter injection.
 * When the extra is absent the field is set to null, the same as its declared default.
 */
package com.garritro.babyhealth.biz.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipPackageSwitchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipPackageSwitchActivity substitute = (VipPackageSwitchActivity)target;
    substitute.mPayFrom = substitute.getIntent().getStringExtra("from");
  }
}
