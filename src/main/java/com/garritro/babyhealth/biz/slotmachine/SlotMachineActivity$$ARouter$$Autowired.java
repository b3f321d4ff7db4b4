/*
 * Injector for SlotMachineActivity: inject casts the target to the activity and copies the
 * launching intent's long extra "count" into yuandouCount, keeping the field's current value when
 * the extra is absent.
 */
package com.garritro.babyhealth.biz.slotmachine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SlotMachineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SlotMachineActivity substitute = (SlotMachineActivity)target;
    substitute.yuandouCount = substitute.getIntent().getLongExtra("count", substitute.yuandouCount);
  }
}
