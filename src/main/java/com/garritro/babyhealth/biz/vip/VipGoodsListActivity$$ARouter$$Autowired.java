/*
 * Copies the "tabtype" intent extra into VipGoodsListActivity.mTabType when ARouter injects the
 * activity.
 */
package com.garritro.babyhealth.biz.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipGoodsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipGoodsListActivity substitute = (VipGoodsListActivity)target;
    // getStringExtra gives null when the extra is absent, so this can replace the field's "free"
    // default with null.
    substitute.mTabType = substitute.getIntent().getStringExtra("tabtype");
  }
}
