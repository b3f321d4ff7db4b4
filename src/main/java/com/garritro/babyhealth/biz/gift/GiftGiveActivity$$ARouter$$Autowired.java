/*
 * Copies the launching Intent's extras into a GiftGiveActivity's routed fields when inject is
 * called with that activity as the target. The int "type" and the boolean "show_gift_give_success"
 * fall back to the field's current value when the extra is absent. Each String field becomes null
 * instead. A target of any other type fails the cast.
 */
package com.garritro.babyhealth.biz.gift;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiftGiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GiftGiveActivity substitute = (GiftGiveActivity)target;
    substitute.resourceType = substitute.getIntent().getIntExtra("type", substitute.resourceType);
    substitute.resourceId = substitute.getIntent().getStringExtra("id");
    substitute.resourceTitle = substitute.getIntent().getStringExtra("title");
    substitute.resourceDesc = substitute.getIntent().getStringExtra("desc");
    substitute.resourceImg = substitute.getIntent().getStringExtra("img");
    substitute.resourceUid = substitute.getIntent().getStringExtra("uid");
    substitute.shipCode = substitute.getIntent().getStringExtra("contenttype");
    // With no extra, directGiveGiftSuccess keeps its default of false, so the screen loads
    // normally rather than waiting for a success event.
    substitute.directGiveGiftSuccess = substitute.getIntent().getBooleanExtra("show_gift_give_success", substitute.directGiveGiftSuccess);
  }
}
