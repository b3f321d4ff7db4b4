/*
 * Sets BoardActivity's mIsCoup from the intent's boolean "type" extra. The field's current value
 * is the default when the extra is absent.
 */
package com.garritro.babyhealth.biz.board;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoardActivity substitute = (BoardActivity)target;
    // If the extra is missing, mIsCoup keeps its initial true.
    substitute.mIsCoup = substitute.getIntent().getBooleanExtra("type", substitute.mIsCoup);
  }
}
