/*
 * ARouter injector for OneSecondPlayActivity that copies the launch intent's extras into its
 * routed fields: the two date-key strings, the media list parsed from the "content" string, and
 * the boolean flag.
 */
package com.garritro.babyhealth.biz.video;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.db.table.MultimediaData;

import java.util.List;

public class OneSecondPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call and is null when no implementation is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OneSecondPlayActivity substitute = (OneSecondPlayActivity)target;
    substitute.mStartDateKey = substitute.getIntent().getStringExtra("start");
    substitute.mEndDateKey = substitute.getIntent().getStringExtra("end");
    // Without a serialization service, the list field keeps its current value and only an error is
    // logged.
    if (null != serializationService) {
      substitute.list = serializationService.parseObject(substitute.getIntent().getStringExtra("content"), new TypeWrapper<List<MultimediaData>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'list' in class 'OneSecondPlayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // When the extra is absent, the field's current value is passed as the default, so it stays
    // unchanged.
    substitute.isSelectedDate = substitute.getIntent().getBooleanExtra("is_selected_date", substitute.isSelectedDate);
  }
}
