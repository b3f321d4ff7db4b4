/*
 * Copies launch extras from the target activity's intent into its fields. String extras are read
 * directly and become null when the key is absent. Int and long extras pass the field's current
 * value as the fallback, so a missing key leaves that field unchanged.
 */
package com.garritro.lib.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FullScreenVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is any other type.
    FullScreenVideoActivity substitute = (FullScreenVideoActivity) target;
    substitute.videoUrl = substitute.getIntent().getStringExtra("url");
    // Width, height and orientation decide whether the activity later requests landscape.
    substitute.mVideoH = substitute.getIntent().getIntExtra("height", substitute.mVideoH);
    substitute.mVideoW = substitute.getIntent().getIntExtra("width", substitute.mVideoW);
    substitute.mCoverUrl = substitute.getIntent().getStringExtra("coverurl");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mVideoStartTime = substitute.getIntent().getIntExtra("time", substitute.mVideoStartTime);
    substitute.mVideoId = substitute.getIntent().getStringExtra("video_id");
    substitute.mResourceId = substitute.getIntent().getStringExtra("resource_id");
    substitute.mOrientation = substitute.getIntent().getIntExtra("orientation", substitute.mOrientation);
    substitute.mPublishTime = substitute.getIntent().getLongExtra("publish_time", substitute.mPublishTime);
  }
}
