/*
 * Generated injector that fills GetPasswordActivity's fields from its intent: "phone_number" goes
 * to mPhone, the Parcelable "jumpinfo" goes to mRouterJumpInfo, and "add_account" goes to
 * mAddAccount.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.router.RouterJumpInfo;

public class GetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetPasswordActivity substitute = (GetPasswordActivity)target;
    substitute.mPhone = substitute.getIntent().getStringExtra("phone_number");
    substitute.mRouterJumpInfo = (RouterJumpInfo) substitute.getIntent().getParcelableExtra("jumpinfo");
    // If the add_account extra is missing, mAddAccount keeps the value it already has.
    substitute.mAddAccount = substitute.getIntent().getBooleanExtra("add_account", substitute.mAddAccount);
  }
}
