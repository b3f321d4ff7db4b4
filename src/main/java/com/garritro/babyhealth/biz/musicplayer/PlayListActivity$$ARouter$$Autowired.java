/*
 * Copies the extras of a PlayListActivity's intent into its autowired fields: id, resource_id and
 * type, and content as a serializable PlayerPlayInfoVo. The target must be a PlayListActivity,
 * because inject casts it to one.
 */
package com.garritro.babyhealth.biz.musicplayer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;

public class PlayListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayListActivity substitute = (PlayListActivity)target;
    substitute.currentPlayId = substitute.getIntent().getStringExtra("id");
    substitute.resourceId = substitute.getIntent().getStringExtra("resource_id");
    // The field's current value is passed as the default, so a missing type extra leaves
    // resourceType as it was.
    substitute.resourceType = substitute.getIntent().getIntExtra("type", substitute.resourceType);
    substitute.playInfoVo = (PlayerPlayInfoVo) substitute.getIntent().getSerializableExtra("content");
  }
}
