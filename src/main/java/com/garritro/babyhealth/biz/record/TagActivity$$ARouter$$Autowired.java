/*
 * Copies the "content" string extra of a TagActivity's launching intent into its mContent field.
 * The target must be a TagActivity, or the cast throws ClassCastException.
 */
package com.garritro.babyhealth.biz.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagActivity substitute = (TagActivity)target;
    substitute.mContent = substitute.getIntent().getStringExtra("content");
  }
}
