/*
 * Fills AccusationActivity's routed fields from the Intent that launched it. inject reads the
 * extras "type", "id", "uid" and "content" into mType, mId, mUserId and mContent.
 */
package com.garritro.babyhealth.biz.accusation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccusationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccusationActivity substitute = (AccusationActivity)target;
    // Passing the current mType as the default means a missing "type" extra keeps the field's
    // initial 0.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mId = substitute.getIntent().getStringExtra("id");
    substitute.mUserId = substitute.getIntent().getStringExtra("uid");
    substitute.mContent = substitute.getIntent().getStringExtra("content");
  }
}
