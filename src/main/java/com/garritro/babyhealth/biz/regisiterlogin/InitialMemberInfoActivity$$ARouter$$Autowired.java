/*
 * Copies the path string extra of the target InitialMemberInfoActivity's launching Intent into its
 * mPath field, leaving null when that extra is missing.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InitialMemberInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be an InitialMemberInfoActivity; any other object throws
    // ClassCastException.
    InitialMemberInfoActivity substitute = (InitialMemberInfoActivity)target;
    substitute.mPath = substitute.getIntent().getStringExtra("path");
  }
}
