/*
 * Fills the activity's two route parameters. When ARouter provides a SerializationService, the
 * "content" string extra is parsed into the MultimediaData list. Without one, the list is left
 * untouched and an error is logged. The boolean is then read from its own extra.
 */
package com.garritro.babyhealth.biz.video;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.db.table.MultimediaData;

import java.util.List;

public class HybridImageVideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HybridImageVideoPlayActivity substitute = (HybridImageVideoPlayActivity)target;
    if (null != serializationService) {
      // TypeWrapper keeps the generic List<MultimediaData> type, so the service can parse each
      // element as MultimediaData rather than as an untyped map.
      substitute.list = serializationService.parseObject(substitute.getIntent().getStringExtra("content"), new TypeWrapper<List<MultimediaData>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'list' in class 'HybridImageVideoPlayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is passed as the default, so a missing extra leaves isSelectedDate
    // as it was.
    substitute.isSelectedDate = substitute.getIntent().getBooleanExtra("is_selected_date", substitute.isSelectedDate);
  }
}
