/*
 * Copies the "path" and "title" string extras into KnowledgeLibCategoryActivity. Unlike the int
 * fields on other screens, a missing string extra makes getStringExtra return null, so the field
 * becomes null rather than keeping its earlier value.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KnowledgeLibCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnowledgeLibCategoryActivity substitute = (KnowledgeLibCategoryActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
