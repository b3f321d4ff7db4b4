/*
 * Fills VipBuyActivity's mUrl, mPayFrom and mChannelCode from the launching Intent's "url", "from"
 * and "channelcode" string extras when ARouter calls inject. The target must be a VipBuyActivity
 * because inject casts it, and the method first looks up ARouter's SerializationService into a
 * field.
 */
package com.garritro.babyhealth.biz.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipBuyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipBuyActivity substitute = (VipBuyActivity)target;
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
    substitute.mPayFrom = substitute.getIntent().getStringExtra("from");
    substitute.mChannelCode = substitute.getIntent().getStringExtra("channelcode");
  }
}
