/*
 * Fills the result activity's fields from its launching Intent. The result text is read as a
 * String; the question list, chapter info, course response and submit response are read as
 * Serializable extras and cast. The pass and redo flags are read as booleans. Absent object extras
 * leave their fields null, while an absent boolean keeps the field's current value, which is false
 * as declared. The activity's onCreate reads all of them, so inject must run first.
 */
package com.garritro.babyhealth.biz.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcoursechapter.AddCourseChapterTestAnswer;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapter;

public class CourseChapterTaskResultActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseChapterTaskResultActivity substitute = (CourseChapterTaskResultActivity)target;
    substitute.mResultString = substitute.getIntent().getStringExtra("task_result");
    substitute.mList = (FindCourseChapter.TaskQuestionList) substitute.getIntent().getSerializableExtra("task_question_list");
    substitute.mIsPass = substitute.getIntent().getBooleanExtra("ispass", substitute.mIsPass);
    substitute.mChapterInfo = (FindCourse.ChapterInfo) substitute.getIntent().getSerializableExtra("chapterinfo");
    substitute.findCourseResponseData = (FindCourse.FindCourseResponseData) substitute.getIntent().getSerializableExtra("findcourseres");
    substitute.mForRedo = substitute.getIntent().getBooleanExtra("task_for_redo", substitute.mForRedo);
    substitute.mAddCourseChapterTestAnswerResponseData = (AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData) substitute.getIntent().getSerializableExtra("testanswer");
  }
}
