/*
 * Copies launch-intent extras into the login screen's fields when inject is called with that
 * screen as the target. String extras overwrite their field and become null when absent. Boolean
 * and int extras fall back to the field's current value, so field initializers such as the
 * skip-source default survive a missing extra.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a LoginActivity.
    LoginActivity substitute = (LoginActivity)target;
    substitute.mLoginPhoneCode = substitute.getIntent().getStringExtra("phone_code");
    substitute.mPhone = substitute.getIntent().getStringExtra("phone");
    substitute.mPath = substitute.getIntent().getStringExtra("path");
    substitute.mAddAccount = substitute.getIntent().getBooleanExtra("add_account", substitute.mAddAccount);
    substitute.isTokenExpired = substitute.getIntent().getBooleanExtra("istokenexpired", substitute.isTokenExpired);
    substitute.skipSource = substitute.getIntent().getIntExtra("skip_source", substitute.skipSource);
    substitute.mMessage = substitute.getIntent().getStringExtra("msg");
    substitute.isShowTouristLogin = substitute.getIntent().getBooleanExtra("is_tourist_login", substitute.isShowTouristLogin);
  }
}
