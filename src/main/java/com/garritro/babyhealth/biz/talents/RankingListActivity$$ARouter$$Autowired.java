/*
 * Fills RankingListActivity.mBehaviorType from the intent's int extra "type", keeping the field's
 * current value (1 by default) when the extra is absent. The target must be a RankingListActivity,
 * or the cast fails.
 */
package com.garritro.babyhealth.biz.talents;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankingListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankingListActivity substitute = (RankingListActivity)target;
    substitute.mBehaviorType = substitute.getIntent().getIntExtra("type", substitute.mBehaviorType);
  }
}
