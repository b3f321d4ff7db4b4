/*
 * Reads the "content" extra as a Serializable and casts it to HomeIndexRequest.HomeKnowledge. The
 * field becomes null when the extra is missing, and the cast throws if another type is stored
 * under that key.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.api.home.HomeIndexRequest;

public class PaddingKnowledgeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaddingKnowledgeActivity substitute = (PaddingKnowledgeActivity)target;
    substitute.knowledge = (HomeIndexRequest.HomeKnowledge) substitute.getIntent().getSerializableExtra("content");
  }
}
