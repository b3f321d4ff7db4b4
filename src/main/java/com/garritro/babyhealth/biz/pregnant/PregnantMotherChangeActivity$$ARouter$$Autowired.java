/*
 * Copies extras from the launching intent into PregnantMotherChangeActivity's @Autowired fields
 * through ARouter's ISyringe hook. Each field is read with the key named in its annotation.
 */
package com.garritro.babyhealth.biz.pregnant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PregnantMotherChangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PregnantMotherChangeActivity substitute = (PregnantMotherChangeActivity)target;
    // A missing boolean or int extra falls back to the field's current value, so mIsClickTag stays
    // false and mPrematureOpenStatus stays 0. A missing string extra has no fallback and sets its
    // field to null.
    substitute.mIsClickTag = substitute.getIntent().getBooleanExtra("isclicktag", substitute.mIsClickTag);
    substitute.mWeek = substitute.getIntent().getStringExtra("week");
    substitute.mMonth = substitute.getIntent().getStringExtra("month");
    substitute.mPreMonth = substitute.getIntent().getStringExtra("prematuremonth");
    substitute.mTagKey = substitute.getIntent().getStringExtra("tagKey");
    substitute.mPrematureOpenStatus = substitute.getIntent().getIntExtra("is_premature_open", substitute.mPrematureOpenStatus);
    substitute.mModelCode = substitute.getIntent().getStringExtra("modelcode");
  }
}
