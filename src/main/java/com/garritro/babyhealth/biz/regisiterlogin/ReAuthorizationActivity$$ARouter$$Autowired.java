/*
 * Sets ReAuthorizationActivity.mMsg from the msg string extra when inject receives that activity.
 * A missing extra leaves null, which onCreate replaces with the login_invalid string.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReAuthorizationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReAuthorizationActivity substitute = (ReAuthorizationActivity)target;
    substitute.mMsg = substitute.getIntent().getStringExtra("msg");
  }
}
