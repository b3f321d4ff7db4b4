/*
 * Fills MediaSelectActivity.mTimestamp from the launching intent's "record_date" extra when
 * ARouter injection runs for that activity, after first looking up the serialization service
 * through ARouter.
 */
package com.garritro.babyhealth.biz.photo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaSelectActivity substitute = (MediaSelectActivity)target;
    // A missing extra leaves mTimestamp null, which onCreate then replaces with the current time.
    substitute.mTimestamp = substitute.getIntent().getStringExtra("record_date");
  }
}
