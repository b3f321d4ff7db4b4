/*
 * Copies the route's intent extras into a PasswordLoginActivity's annotated fields when inject is
 * called with that activity. String and parcelable reads have no fallback, so a missing key leaves
 * those fields null. The boolean and int reads pass the field's current value as the default, so
 * an absent extra keeps the initializer, such as skipSource starting at
 * RegisterLoginEvent.TYPE_NONE.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.router.RouterJumpInfo;

public class PasswordLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PasswordLoginActivity; any other object fails this cast before any
    // field is set.
    PasswordLoginActivity substitute = (PasswordLoginActivity)target;
    substitute.mPhone = substitute.getIntent().getStringExtra("phone");
    substitute.mPath = substitute.getIntent().getStringExtra("path");
    substitute.mRouterJumpInfo = (RouterJumpInfo) substitute.getIntent().getParcelableExtra("jumpinfo");
    substitute.mAddAccount = substitute.getIntent().getBooleanExtra("add_account", substitute.mAddAccount);
    substitute.isTokenExpired = substitute.getIntent().getBooleanExtra("istokenexpired", substitute.isTokenExpired);
    substitute.skipSource = substitute.getIntent().getIntExtra("skip_source", substitute.skipSource);
  }
}
