/*
 * Copies the "keyword" string extra from the launching intent into the keyword field of the
 * ConsultSearchActivity passed as target; the SerializationService is fetched through ARouter on
 * each injection.
 */
package com.garritro.babyhealth.biz.consult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultSearchActivity substitute = (ConsultSearchActivity)target;
    // getStringExtra yields null when no "keyword" extra was sent, so keyword stays null until the
    // user searches.
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
  }
}
