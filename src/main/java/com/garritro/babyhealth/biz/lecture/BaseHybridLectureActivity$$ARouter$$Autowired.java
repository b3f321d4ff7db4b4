/*
 * Copies launch intent extras into a BaseHybridLectureActivity's fields when inject is called with
 * that activity as the target.
 */
package com.garritro.babyhealth.biz.lecture;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.api.comment.CommentListResponseData;

public class BaseHybridLectureActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseHybridLectureActivity substitute = (BaseHybridLectureActivity)target;

    // A missing "id" extra keeps mId at its current value. The string and serializable extras
    // become null when absent.
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);
    substitute.mFrom = substitute.getIntent().getStringExtra("from");
    substitute.mRefer = substitute.getIntent().getStringExtra("refer");
    substitute.mCommentInfo = (CommentListResponseData.CommentInfo) substitute.getIntent().getSerializableExtra("comment_data");
  }
}
