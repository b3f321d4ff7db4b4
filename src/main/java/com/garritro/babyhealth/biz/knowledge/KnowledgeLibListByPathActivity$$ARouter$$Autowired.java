/*
 * Sets KnowledgeLibListByPathActivity's path and title from the Intent's "path" and "title"
 * extras. Either field becomes null when its extra is missing, because getStringExtra is called
 * without a default.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KnowledgeLibListByPathActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnowledgeLibListByPathActivity substitute = (KnowledgeLibListByPathActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
