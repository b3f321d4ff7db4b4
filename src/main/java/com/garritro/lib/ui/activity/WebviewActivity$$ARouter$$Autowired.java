/*
 * When ARouter injects a WebviewActivity, copies its launching intent's "url", "title" and "scale"
 * extras into the matching fields, before the activity's own code reads them.
 */
package com.garritro.lib.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebviewActivity substitute = (WebviewActivity)target;
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    // If "scale" is absent, the field keeps its current value (0 unless set earlier).
    substitute.mScale = substitute.getIntent().getIntExtra("scale", substitute.mScale);
  }
}
