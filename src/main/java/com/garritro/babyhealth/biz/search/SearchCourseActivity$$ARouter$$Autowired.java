/*
 * Fills SearchCourseActivity's mSearchKey from the launching intent's "keyword" string extra
 * whenever inject is called on that activity.
 */
package com.garritro.babyhealth.biz.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchCourseActivity substitute = (SearchCourseActivity)target;
    // If the intent has no "keyword" extra, getStringExtra returns null, which replaces the
    // field's empty-string default.
    substitute.mSearchKey = substitute.getIntent().getStringExtra("keyword");
  }
}
