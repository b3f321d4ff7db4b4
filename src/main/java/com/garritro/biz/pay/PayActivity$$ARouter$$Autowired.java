/*
 * Copies PayActivity's intent extras into its annotated fields when ARouter injection runs for
 * that activity. The content extra is turned into a PayControlInfo through an ARouter
 * SerializationService, which is looked up on each call. Without that service, only an error is
 * logged and mPayControlInfo is left unchanged. The remaining fields are read straight from their
 * own keys.
 */
package com.garritro.biz.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.api.pay.PayControlInfo;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    if (null != serializationService) {
      substitute.mPayControlInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("content"), new TypeWrapper<PayControlInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mPayControlInfo' in class 'PayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mContentStr = substitute.getIntent().getStringExtra("param");
    // Primitive extras fall back to the field's current value, so a missing key keeps the
    // initializer declared in PayActivity.
    substitute.mPayBizType = substitute.getIntent().getIntExtra("pay_biz_type", substitute.mPayBizType);
    substitute.mPayId = substitute.getIntent().getIntExtra("pay_id", substitute.mPayId);
    substitute.mFrom = substitute.getIntent().getStringExtra("from");
    substitute.mIsBind = substitute.getIntent().getBooleanExtra("bind", substitute.mIsBind);
  }
}
