package com.garritro.babyhealth.biz.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicActivity substitute = (DynamicActivity)target;
    substitute.mUid = substitute.getIntent().getStringExtra("id");
    substitute.mFromType = substitute.getIntent().getStringExtra("refer");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}
