/*
 * Copies launch-intent extras into the ChatrobotActivity passed as target. The int "from" goes
 * into mFrom, keeping the field's current value when the extra is absent. The "content" string
 * goes into mContent, which becomes null when absent.
 */
package com.garritro.biz.chat.chatrobot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatrobotActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatrobotActivity substitute = (ChatrobotActivity)target;
    substitute.mFrom = substitute.getIntent().getIntExtra("from", substitute.mFrom);
    substitute.mContent = substitute.getIntent().getStringExtra("content");
  }
}
