/*
 * Copies the intent extras "fromtype" and "id" into the matching fields of a SignActivity instance
 * passed in as an untyped target.
 */
package com.garritro.babyhealth.biz.virtualmoney;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignActivity substitute = (SignActivity)target;
    substitute.mFromType = substitute.getIntent().getStringExtra("fromtype");
    // An absent "id" extra leaves mId unchanged, because the field's current value is the default;
    // an absent "fromtype" sets mFromType to null.
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);
  }
}
