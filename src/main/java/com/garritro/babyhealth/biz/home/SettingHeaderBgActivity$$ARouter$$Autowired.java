/*
 * Copies the launching intent's extras into a SettingHeaderBgActivity when inject is called with
 * it: the "url" string into mHeaderImgUrl and the "type" int into mFromType.
 */
package com.garritro.babyhealth.biz.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingHeaderBgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingHeaderBgActivity substitute = (SettingHeaderBgActivity)target;
    substitute.mHeaderImgUrl = substitute.getIntent().getStringExtra("url");
    // The field's current value is the default, so a missing "type" extra keeps 1.
    substitute.mFromType = substitute.getIntent().getIntExtra("type", substitute.mFromType);
  }
}
