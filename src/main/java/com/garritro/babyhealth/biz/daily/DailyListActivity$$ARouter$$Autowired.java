/*
 * Fills a DailyListActivity's mTitle from the "title" string extra of its launch intent when
 * ARouter injects that activity, after first fetching ARouter's SerializationService into a field.
 */
package com.garritro.babyhealth.biz.daily;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DailyListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // DailyListActivity.
    DailyListActivity substitute = (DailyListActivity)target;
    // getStringExtra returns null when the intent has no "title" extra, and mTitle is then null.
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}
