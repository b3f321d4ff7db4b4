/*
 * Copies the launching intent's string extras "id", "tab" and "lessonid" into VCourseActivity's
 * id, tab and lessonId fields when ARouter injects the target activity. A field is left null when
 * its extra is absent.
 */
package com.garritro.babyhealth.biz.vcourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VCourseActivity substitute = (VCourseActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.tab = substitute.getIntent().getStringExtra("tab");
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonid");
  }
}
