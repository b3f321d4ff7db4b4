/*
 * Copies the launching Intent's extras into ShareActivity's fields, reading each one under the key
 * named in that field's @Autowired annotation. The boolean and int reads pass the field's current
 * value as the default, so a missing extra keeps the initializer (true for the finish flag, 0 for
 * the layout id). The string, serializable and parcelable fields become null when their extra is
 * absent.
 */
package com.garritro.babyhealth.biz.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.ShareUtil;

import java.util.ArrayList;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    substitute.mIsFinishAfterShare = substitute.getIntent().getBooleanExtra("shareisfinishaftershare", substitute.mIsFinishAfterShare);
    substitute.mStatisticsEvent = substitute.getIntent().getStringExtra("statistickey");
    substitute.mStatisticsLabel = substitute.getIntent().getStringExtra("statisticlabel");
    // "content" holds the serializable snapshot info, while the parcelable ShareContent comes
    // separately under "sharecontent".
    substitute.mShareSnapshootInfo = (ShareUtil.ShareSnapshootInfo) substitute.getIntent().getSerializableExtra("content");
    substitute.mShareContent = (ShareContent) substitute.getIntent().getParcelableExtra("sharecontent");
    substitute.mPlatforms = (ArrayList) substitute.getIntent().getSerializableExtra("shareplatforms");
    substitute.mSkipModel = (SkipModel) substitute.getIntent().getSerializableExtra("skipmodel");
    substitute.mLayoutId = substitute.getIntent().getIntExtra("id", substitute.mLayoutId);
  }
}
