/*
 * ARouter injector that copies a NoteDetailActivity's route extras into its fields. "id" becomes
 * the note id and keeps the field's current value when the extra is absent, "refer" becomes the
 * source tag, and "comment_data" becomes the comment being replied to.
 */
package com.garritro.babyhealth.biz.note;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.api.comment.CommentListResponseData;

public class NoteDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoteDetailActivity substitute = (NoteDetailActivity)target;
    substitute.mNoteId = substitute.getIntent().getIntExtra("id", substitute.mNoteId);
    substitute.mRefer = substitute.getIntent().getStringExtra("refer");
    // Null when the extra is absent.
    substitute.mCommentInfo = (CommentListResponseData.CommentInfo)substitute.getIntent().getSerializableExtra("comment_data");
  }
}
