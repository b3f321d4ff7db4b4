/*
 * Copies intent extras into a CouponActivity's fields: the couponId and content strings, and the
 * pkgid and type ints.
 */
package com.garritro.babyhealth.biz.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponActivity substitute = (CouponActivity)target;
    substitute.mCouponId = substitute.getIntent().getStringExtra("couponId");
    // getIntExtra uses the field's current value as its default, so if pkgid or type is absent the
    // field keeps whatever it already held.
    substitute.mPkgId = substitute.getIntent().getIntExtra("pkgid", substitute.mPkgId);
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);

    substitute.bizArgs = substitute.getIntent().getStringExtra("content");
  }
}
