/*
 * Fills the target FeedBackEditActivity from its launching intent: the "default_content" string
 * extra goes into mDefaultContent. It also looks up ARouter's SerializationService before the cast
 * and copy.
 */
package com.garritro.babyhealth.biz.feedback;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedBackEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedBackEditActivity substitute = (FeedBackEditActivity)target;
    // getStringExtra gives null when the extra is absent, and onCreate then falls back to the
    // hint.
    substitute.mDefaultContent = substitute.getIntent().getStringExtra("default_content");
  }
}
