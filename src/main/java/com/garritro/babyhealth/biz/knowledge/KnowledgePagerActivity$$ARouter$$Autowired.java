/*
 * Copies launch-intent extras into the @Autowired fields of KnowledgePagerActivity when ARouter
 * injection calls inject on that activity. String extras overwrite their field and leave null when
 * the extra is absent. Boolean and int extras fall back to the field's current value, so the field
 * initializers act as defaults.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KnowledgePagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnowledgePagerActivity substitute = (KnowledgePagerActivity)target;
    substitute.mRefer = substitute.getIntent().getStringExtra("refer");
    substitute.mCurId = substitute.getIntent().getStringExtra("id");
    // For example, an intent with no add_coup extra keeps mIsCanAddCoup at its initializer value
    // of true.
    substitute.mIsCanAddCoup = substitute.getIntent().getBooleanExtra("add_coup", substitute.mIsCanAddCoup);
    substitute.mEventPosition = substitute.getIntent().getIntExtra("EventPosition", substitute.mEventPosition);
    substitute.mEventType = substitute.getIntent().getStringExtra("EventType");
    substitute.mVideoStartTime = substitute.getIntent().getIntExtra("starttime", substitute.mVideoStartTime);
    substitute.mIsVideoGoOn = substitute.getIntent().getBooleanExtra("continue", substitute.mIsVideoGoOn);
    substitute.mVideoUrl = substitute.getIntent().getStringExtra("video_url");
  }
}
