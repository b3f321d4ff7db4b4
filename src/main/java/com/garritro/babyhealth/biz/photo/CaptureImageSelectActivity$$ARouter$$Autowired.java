/*
 * Fills the activity's @Autowired fields from its launch Intent when ARouter calls inject: it
 * fetches the SerializationService, casts the target, then copies the "title_style" and "bundle"
 * extras into it.
 */
package com.garritro.babyhealth.biz.photo;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CaptureImageSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CaptureImageSelectActivity substitute = (CaptureImageSelectActivity)target;
    // A missing extra keeps mTitleStyle at its initializer, 0.
    substitute.mTitleStyle = substitute.getIntent().getIntExtra("title_style", substitute.mTitleStyle);
    substitute.bundle = (android.os.Bundle)substitute.getIntent().getParcelableExtra("bundle");
  }
}
