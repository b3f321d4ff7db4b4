/*
 * When ARouter injects a WebViewSupportPayActivity, copies its launching intent's "pay_biz_type",
 * "url", "from" and "couponId" extras into the matching fields. It runs during injection, so the
 * fields are set before the activity reads them.
 */
package com.garritro.lib.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewSupportPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewSupportPayActivity substitute = (WebViewSupportPayActivity)target;
    // If "pay_biz_type" is absent, the field keeps its current value (-1 as declared) instead of
    // becoming 0.
    substitute.mPayBizType = substitute.getIntent().getIntExtra("pay_biz_type", substitute.mPayBizType);
    // String extras that are absent become null, overwriting any earlier value.
    substitute.mLoadUrl = substitute.getIntent().getStringExtra("url");
    substitute.mFrom = substitute.getIntent().getStringExtra("from");
    substitute.mCouponId = substitute.getIntent().getStringExtra("couponId");
  }
}
