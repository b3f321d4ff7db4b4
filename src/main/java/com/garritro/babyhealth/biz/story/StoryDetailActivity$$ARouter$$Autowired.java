/*
 * Copies the "id" intent extra into a StoryDetailActivity's mStoryId when ARouter injects it. If
 * the extra is absent, the field keeps its current value.
 */
package com.garritro.babyhealth.biz.story;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a StoryDetailActivity; any other object throws
    // ClassCastException here.
    StoryDetailActivity substitute = (StoryDetailActivity)target;
    substitute.mStoryId = substitute.getIntent().getIntExtra("id", substitute.mStoryId);
  }
}
