/*
 * Fills AudioAlbumListActivity's routed fields from its intent. A missing "type" leaves mTopicType
 * unchanged, while "title" is read with getStringExtra, so a missing extra sets mTitle to null
 * instead of keeping "".
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AudioAlbumListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioAlbumListActivity substitute = (AudioAlbumListActivity)target;
    substitute.mTopicType = substitute.getIntent().getIntExtra("type", substitute.mTopicType);

    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}
