/*
 * Fills RecordActivity's lecture message field from the serializable intent extra named "content".
 * Its presence later decides whether the activity works in lecture mode.
 */
package com.garritro.babyhealth.biz.lecture;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.api.lecture.LectureChatMessage;

public class RecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordActivity substitute = (RecordActivity)target;
    // A missing extra leaves the field null. An extra of another Serializable type makes this cast
    // throw ClassCastException.
    substitute.mLectureMsg = (LectureChatMessage) substitute.getIntent().getSerializableExtra("content");
  }
}
