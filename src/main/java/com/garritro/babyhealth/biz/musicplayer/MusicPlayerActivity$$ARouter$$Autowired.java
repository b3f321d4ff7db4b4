/*
 * Copies the extras of the activity's launching Intent into the matching fields of a
 * MusicPlayerActivity. Each extra name matches the name in that field's @Autowired annotation.
 */
package com.garritro.babyhealth.biz.musicplayer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.db.table.MusicInfo;

public class MusicPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects a MusicPlayerActivity; any other target throws ClassCastException.
    MusicPlayerActivity substitute = (MusicPlayerActivity)target;
    substitute.mCurMusicInfo = substitute.getIntent().getParcelableExtra("content");
    substitute.currentPlayId = substitute.getIntent().getStringExtra("id");
    substitute.resourceId = substitute.getIntent().getStringExtra("resource_id");
    // For the two int extras, the field's current value is the fallback. A missing "type" or
    // "play_mode" extra leaves the field as it was, which is 0 unless something set it earlier.
    substitute.resourceType = substitute.getIntent().getIntExtra("type", substitute.resourceType);
    substitute.playMode = substitute.getIntent().getIntExtra("play_mode", substitute.playMode);
  }
}
