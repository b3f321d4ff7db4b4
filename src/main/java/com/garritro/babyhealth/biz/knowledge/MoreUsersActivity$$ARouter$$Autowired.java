/*
 * Copies the "keyword" string extra into MoreUsersActivity.mKeyword after casting the target. The
 * field is null when the extra is absent, since getStringExtra returns null.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreUsersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreUsersActivity substitute = (MoreUsersActivity)target;
    substitute.mKeyword = substitute.getIntent().getStringExtra("keyword");
  }
}
