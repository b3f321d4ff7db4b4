/*
 * Copies the "type", "landscape" and "shownormalagedata" intent extras into the matching fields of
 * the AnalysisActivity passed to inject, one field per extra.
 */
package com.garritro.babyhealth.biz.analysis;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnalysisActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnalysisActivity substitute = (AnalysisActivity)target;
    // The field's current value is the default, so a missing extra leaves the activity's initial
    // value (0 or false) in place.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mIsLandscape = substitute.getIntent().getBooleanExtra("landscape", substitute.mIsLandscape);
    substitute.mIsShowNormalAgeData = substitute.getIntent().getBooleanExtra("shownormalagedata", substitute.mIsShowNormalAgeData);
  }
}
