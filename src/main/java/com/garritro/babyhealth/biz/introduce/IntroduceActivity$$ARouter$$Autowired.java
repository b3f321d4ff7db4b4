/*
 * Copies the launching intent's extras into the annotated fields of an IntroduceActivity, which
 * arrives as a plain Object and is cast, so the activity's flags, jump info and source code hold
 * the routed values.
 */
package com.garritro.babyhealth.biz.introduce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntroduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntroduceActivity substitute = (IntroduceActivity)target;
    // Each primitive read passes the field's current value as the default, so a missing extra
    // leaves that field unchanged.
    substitute.mShowVideo = substitute.getIntent().getBooleanExtra("is_video", substitute.mShowVideo);
    substitute.mDirectFinish = substitute.getIntent().getBooleanExtra("direct_finish", substitute.mDirectFinish);
    // "content" has no default: a missing extra sets mJumpInfo to null.
    substitute.mJumpInfo = (com.garritro.lib.model.StartImgResponseData) substitute.getIntent().getSerializableExtra("content");
    substitute.mFrom = substitute.getIntent().getIntExtra("from", substitute.mFrom);
  }
}
