/*
 * Copies two intent extras, "is_from_background" and "no_ad", into the matching SplashActivity
 * fields during injection. Each field's current value is passed as the default, so a missing extra
 * leaves that field as it was.
 */
package com.garritro.babyhealth;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashActivity substitute = (SplashActivity)target;
    substitute.mIsFromBackground = substitute.getIntent().getBooleanExtra("is_from_background", substitute.mIsFromBackground);
    substitute.noAd = substitute.getIntent().getIntExtra("no_ad", substitute.noAd);
  }
}
