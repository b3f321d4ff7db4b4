/*
 * Copies the target activity's launch intent extras into its fields: "goodsOrder" to mOrderCode,
 * "url" to mUrl and "kdt_id" to kdtId. An absent extra leaves null.
 */
package com.garritro.lib.third.youzan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YouZanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a YouZanActivity, or the cast throws ClassCastException.
    YouZanActivity substitute = (YouZanActivity)target;
    substitute.mOrderCode = substitute.getIntent().getStringExtra("goodsOrder");
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
    substitute.kdtId = substitute.getIntent().getStringExtra("kdt_id");
  }
}
