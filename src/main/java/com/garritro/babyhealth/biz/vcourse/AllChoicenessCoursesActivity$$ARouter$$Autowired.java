/*
 * Copies the "tab" int extra from the launch intent into AllChoicenessCoursesActivity.mTab when
 * ARouter injects the activity, keeping the field's current value when the extra is absent.
 */
package com.garritro.babyhealth.biz.vcourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllChoicenessCoursesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllChoicenessCoursesActivity substitute = (AllChoicenessCoursesActivity)target;
    substitute.mTab = substitute.getIntent().getIntExtra("tab", substitute.mTab);
  }
}
