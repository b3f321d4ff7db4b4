/*
 * Copies intent extras into a SimpleEditActivity when ARouter injects it: "type" falls back to the
 * field's current value when absent, while "content" and "mine_child_id" are read as strings and
 * are null when absent.
 */
package com.garritro.babyhealth.biz.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimpleEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimpleEditActivity substitute = (SimpleEditActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mContent = substitute.getIntent().getStringExtra("content");
    substitute.mChildId = substitute.getIntent().getStringExtra("mine_child_id");

  }
}
