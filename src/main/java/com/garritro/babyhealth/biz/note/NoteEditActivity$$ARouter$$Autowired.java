/*
 * Copies launch-intent extras into a NoteEditActivity's route fields when ARouter injects it. The
 * int fields keep their current values as defaults, and the string fields take whatever the intent
 * holds.
 */
package com.garritro.babyhealth.biz.note;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoteEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoteEditActivity substitute = (NoteEditActivity)target;
    // Each int extra falls back to the field's present value, so a missing chapter_id leaves
    // mChapterId unchanged (0 on a fresh activity).
    substitute.mChapterId = substitute.getIntent().getIntExtra("chapter_id", substitute.mChapterId);
    substitute.mCourseId = substitute.getIntent().getIntExtra("course_id", substitute.mCourseId);
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    // String extras have no fallback; a missing extra yields null, which onCreate checks before
    // showing it.
    substitute.mCourseName = substitute.getIntent().getStringExtra("course_name");
    substitute.mChapterName = substitute.getIntent().getStringExtra("chapter_name");
  }
}
