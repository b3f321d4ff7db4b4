/*
 * Copies the "id" and "refer" string extras from the target's launching Intent into
 * TopicDetailActivity's topicId and fromType fields; the target must be that activity type or the
 * cast fails.
 */
package com.garritro.babyhealth.biz.topic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailActivity substitute = (TopicDetailActivity)target;
    // getStringExtra yields null when the extra is absent, so either field may be null.
    substitute.topicId = substitute.getIntent().getStringExtra("id");
    substitute.fromType = substitute.getIntent().getStringExtra("refer");
  }
}
