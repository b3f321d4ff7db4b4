/*
 * When ARouter calls inject on a SettingActivity, this copies the intent's "refer" string extra
 * into its mFromType field. Before that, it looks up the SerializationService from ARouter and
 * stores it in a field.
 */
package com.garritro.babyhealth.biz.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    substitute.mFromType = substitute.getIntent().getStringExtra("refer");
  }
}
