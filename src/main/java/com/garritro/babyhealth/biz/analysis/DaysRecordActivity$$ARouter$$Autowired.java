/*
 * Copies the launching Intent's extras into the route fields of a DaysRecordActivity: type and
 * content fall back to the field's current value when absent, while date becomes null when absent.
 */
package com.garritro.babyhealth.biz.analysis;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DaysRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DaysRecordActivity substitute = (DaysRecordActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mDate = substitute.getIntent().getStringExtra("date");
    substitute.mCheckFromStatistic = substitute.getIntent().getBooleanExtra("content", substitute.mCheckFromStatistic);
  }
}
