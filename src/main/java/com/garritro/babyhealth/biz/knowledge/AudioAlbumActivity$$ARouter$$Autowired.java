/*
 * Copies the "id" and "type" int extras of the launching intent into AudioAlbumActivity's mAlbumId
 * and mTopicType, passing each field's current value as the default so that a missing extra leaves
 * the field unchanged.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AudioAlbumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioAlbumActivity substitute = (AudioAlbumActivity)target;
    substitute.mAlbumId = substitute.getIntent().getIntExtra("id", substitute.mAlbumId);

    substitute.mTopicType = substitute.getIntent().getIntExtra("type", substitute.mTopicType);
  }
}
