/*
 * Fills the three route parameters of GetPasswordVerifyActivity from its launching Intent:
 * phone_number into mMobile, code into mPhoneCode, and lefttime into mTimeLeft.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GetPasswordVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetPasswordVerifyActivity substitute = (GetPasswordVerifyActivity)target;
    substitute.mMobile = substitute.getIntent().getStringExtra("phone_number");
    // When the lefttime extra is absent, getLongExtra returns the field's current value, so
    // mTimeLeft keeps its 0L initializer.
    substitute.mTimeLeft = substitute.getIntent().getLongExtra("lefttime", substitute.mTimeLeft);
    substitute.mPhoneCode = substitute.getIntent().getStringExtra("code");
  }
}
