/*
 * Fills a CourseQuitActivity's course id and last finished chapter id from the int intent extras
 * "id" and "lastfinishchapterid".
 */
package com.garritro.babyhealth.biz.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseQuitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseQuitActivity substitute = (CourseQuitActivity)target;
    // Each field keeps its current value when its extra is missing.
    substitute.mCourseId = substitute.getIntent().getIntExtra("id", substitute.mCourseId);
    substitute.mLastFinishChapterId = substitute.getIntent().getIntExtra("lastfinishchapterid", substitute.mLastFinishChapterId);
  }
}
