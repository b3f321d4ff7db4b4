/*
 * Copies the launch intent's extras into the annotated fields of a CommentDetailActivity passed to
 * inject, under the same keys that the fields' @Autowired names give.
 */
package com.garritro.lib.comment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects target to be a CommentDetailActivity; any other object throws
    // ClassCastException.
    CommentDetailActivity substitute = (CommentDetailActivity)target;
    substitute.mCommentId = substitute.getIntent().getStringExtra("id");
    substitute.mReplyId = substitute.getIntent().getStringExtra("reply_id");
    substitute.mDetailPath = substitute.getIntent().getStringExtra("path");
    substitute.mModuleCode = substitute.getIntent().getStringExtra("modelcode");
    // The field's current value is the default, so a missing candelete extra leaves mCanDelete
    // unchanged (false unless already set).
    substitute.mCanDelete = substitute.getIntent().getBooleanExtra("candelete", substitute.mCanDelete);
  }
}
