/*
 * Fills MessageActivity's @Autowired fields from the Intent that launched it: the count response
 * under "content", the feedback flag under "f_content" and the type under "type". It first looks
 * up ARouter's SerializationService, but the three fields are read with the Intent's own getters.
 */
package com.garritro.babyhealth.biz.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.api.sysmsg.GetNewMessageCount;

public class MessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if the target is not a MessageActivity.
    MessageActivity substitute = (MessageActivity)target;
    substitute.mCountData = (GetNewMessageCount.GetNewMessageCountResponse) substitute.getIntent().getSerializableExtra("content");
    // The field's current value is the default, so a missing "f_content" extra leaves the flag
    // unchanged.
    substitute.mHasFeedbackMsg = substitute.getIntent().getBooleanExtra("f_content", substitute.mHasFeedbackMsg);
    substitute.mType = substitute.getIntent().getStringExtra("type");
  }
}
