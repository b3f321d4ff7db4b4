/*
 * Fills CourseChapterActivity's routed fields from its launch intent: mCourseId from the int extra
 * id, keeping its current value when absent, and mFromType from the string extra refer, which
 * becomes null when absent.
 */
package com.garritro.babyhealth.biz.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseChapterActivity substitute = (CourseChapterActivity)target;
    substitute.mCourseId = substitute.getIntent().getIntExtra("id", substitute.mCourseId);
    substitute.mFromType = substitute.getIntent().getStringExtra("refer");
  }
}
