package com.garritro.babyhealth.biz.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.api.home.RecommendsHomeReq;

/**
 * ARouter injector for SuggestedUserListActivity's @Autowired fields ("isguide" boolean, "content"
 * serializable), in the form ARouter's processor generates for the other screens.
 */
public class SuggestedUserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SuggestedUserListActivity substitute = (SuggestedUserListActivity)target;
    substitute.isGuide = substitute.getIntent().getBooleanExtra("isguide", substitute.isGuide);
    substitute.mSuggestedUserData = (RecommendsHomeReq.RecommendsHomeResponseData)substitute.getIntent().getSerializableExtra("content");
  }
}
