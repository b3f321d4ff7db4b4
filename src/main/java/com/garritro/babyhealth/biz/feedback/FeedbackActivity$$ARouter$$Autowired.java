/*
 * Fills a FeedbackActivity from its intent extras: the "default_content" and "feedtext" strings,
 * and the "show_keyboard" boolean. It also looks up ARouter's SerializationService.
 */
package com.garritro.babyhealth.biz.feedback;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackActivity substitute = (FeedbackActivity)target;
    substitute.mDefaultContent = substitute.getIntent().getStringExtra("default_content");
    substitute.feedText = substitute.getIntent().getStringExtra("feedtext");
    // Passing the field's current value as the default keeps its initial value when the extra is
    // missing.
    substitute.isShowKeyBoard = substitute.getIntent().getBooleanExtra("show_keyboard", substitute.isShowKeyBoard);
  }
}
