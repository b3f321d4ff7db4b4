/*
 * Fills a GoodsActivity's routed fields from the extras of its launching intent when ARouter
 * injects it: url, title and from are read as strings and goodsId as an int.
 */
package com.garritro.babyhealth.biz.virtualmoney;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if the target is any other class, so this injector only works for
    // GoodsActivity.
    GoodsActivity substitute = (GoodsActivity)target;
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    // The field's current value is the default, so a missing goodsId leaves it unchanged, which is
    // 0 unless it was set earlier.
    substitute.mGoodsId = substitute.getIntent().getIntExtra("goodsId", substitute.mGoodsId);
    substitute.mFrom = substitute.getIntent().getStringExtra("from");
  }
}
