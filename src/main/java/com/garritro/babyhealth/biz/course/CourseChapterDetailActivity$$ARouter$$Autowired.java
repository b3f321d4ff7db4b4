/*
 * Copies the two routed values from the launching intent into a CourseChapterDetailActivity:
 * inject casts the target, then reads the serializable extras "chapterinfo" and "findcourseres"
 * into mChapterInfo and findCourseResponseData.
 */
package com.garritro.babyhealth.biz.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.api.bcourse.FindCourse;

public class CourseChapterDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CourseChapterDetailActivity, or this cast throws ClassCastException.
    CourseChapterDetailActivity substitute = (CourseChapterDetailActivity)target;
    // A missing extra leaves the field null, and the activity treats that as "no chapter info".
    substitute.mChapterInfo = (FindCourse.ChapterInfo) substitute.getIntent().getSerializableExtra("chapterinfo");
    substitute.findCourseResponseData = (FindCourse.FindCourseResponseData) substitute.getIntent().getSerializableExtra("findcourseres");
  }
}
