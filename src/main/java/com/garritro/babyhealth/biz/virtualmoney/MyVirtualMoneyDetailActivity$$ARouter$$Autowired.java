/*
 * Sets MyVirtualMoneyDetailActivity's starting page index from the int intent extra named index,
 * keeping the field's initial 0 when the extra is absent.
 */
package com.garritro.babyhealth.biz.virtualmoney;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyVirtualMoneyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyVirtualMoneyDetailActivity substitute = (MyVirtualMoneyDetailActivity)target;
    substitute.mPos = substitute.getIntent().getIntExtra("index", substitute.mPos);
  }
}
