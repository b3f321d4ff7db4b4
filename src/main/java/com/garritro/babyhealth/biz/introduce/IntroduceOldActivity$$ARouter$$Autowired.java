/*
 * Copies the launching intent's extras into the annotated fields of an IntroduceOldActivity,
 * passed as an Object and cast; unlike the newer screen it reads no "from" value.
 */
package com.garritro.babyhealth.biz.introduce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntroduceOldActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntroduceOldActivity substitute = (IntroduceOldActivity)target;
    // Booleans default to the field's current value when the extra is missing.
    substitute.mShowVideo = substitute.getIntent().getBooleanExtra("is_video", substitute.mShowVideo);
    substitute.mDirectFinish = substitute.getIntent().getBooleanExtra("direct_finish", substitute.mDirectFinish);
    // A missing "content" extra leaves mJumpInfo null.
    substitute.mJumpInfo = (com.garritro.lib.model.StartImgResponseData) substitute.getIntent().getSerializableExtra("content");
  }
}
