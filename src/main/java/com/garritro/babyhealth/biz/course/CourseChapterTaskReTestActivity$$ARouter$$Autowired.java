/*
 * Fills a retest activity's fields from the Intent that started it: the question list, course
 * response and chapter info are read as Serializable extras and cast, and the task id is read as
 * an int that falls back to the field's current value. The activity's onCreate reads these fields,
 * so inject has to run before it.
 */
package com.garritro.babyhealth.biz.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapter;

public class CourseChapterTaskReTestActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseChapterTaskReTestActivity substitute = (CourseChapterTaskReTestActivity)target;
    substitute.mList = (FindCourseChapter.TaskQuestionList) substitute.getIntent().getSerializableExtra("task_question_list");
    substitute.findCourseResponseData = (FindCourse.FindCourseResponseData) substitute.getIntent().getSerializableExtra("findcourseres");
    substitute.mChapterInfo = (FindCourse.ChapterInfo) substitute.getIntent().getSerializableExtra("chapterinfo");
    substitute.mTaskId = substitute.getIntent().getIntExtra("", substitute.mTaskId);

  }
}
