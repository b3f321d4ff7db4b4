/*
 * Sets EveryDayTaskActivity's mSelectedDate from the launching intent's "date" string extra during
 * ARouter injection, leaving it null when the extra is absent; it also looks up ARouter's
 * SerializationService.
 */
package com.garritro.babyhealth.biz.task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EveryDayTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EveryDayTaskActivity substitute = (EveryDayTaskActivity)target;
    substitute.mSelectedDate = substitute.getIntent().getStringExtra("date");
  }
}
