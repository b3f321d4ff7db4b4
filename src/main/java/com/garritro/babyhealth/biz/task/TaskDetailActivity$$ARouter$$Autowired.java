/*
 * Copies the launching intent's extras into TaskDetailActivity's fields during ARouter injection.
 * The int extras id, index and type fall back to the field's current value when missing, while the
 * string extras date and from become null.
 */
package com.garritro.babyhealth.biz.task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailActivity substitute = (TaskDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.date = substitute.getIntent().getStringExtra("date");
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    // The "type" key fills selectType, not a field of the same name.
    substitute.selectType = substitute.getIntent().getIntExtra("type", substitute.selectType);
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
