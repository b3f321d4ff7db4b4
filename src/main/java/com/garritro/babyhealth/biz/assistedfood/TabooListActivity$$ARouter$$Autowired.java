/*
 * Injects routing parameters into a TabooListActivity: inject casts its target to that activity
 * and copies two int extras from its launching Intent into the matching fields.
 */
package com.garritro.babyhealth.biz.assistedfood;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TabooListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TabooListActivity substitute = (TabooListActivity) target;
    // Passing the field as the default leaves it unchanged when the extra is missing.
    substitute.mStage = substitute.getIntent().getIntExtra("stage", substitute.mStage);
    substitute.mConfinementType = substitute.getIntent().getIntExtra("confinement_type", substitute.mConfinementType);
  }
}
