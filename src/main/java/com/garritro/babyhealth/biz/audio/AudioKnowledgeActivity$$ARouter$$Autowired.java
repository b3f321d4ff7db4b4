/*
 * Copies launch-intent extras into the annotated fields of an AudioKnowledgeActivity when inject
 * is given that activity. The int extras fall back to each field's current value, while the string
 * and serializable extras become null when absent.
 */
package com.garritro.babyhealth.biz.audio;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.api.comment.CommentListResponseData;

public class AudioKnowledgeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioKnowledgeActivity substitute = (AudioKnowledgeActivity)target;
    // getIntExtra returns its second argument when the key is missing, so an absent "id" leaves
    // mKid at 0, its default.
    substitute.mKid = substitute.getIntent().getIntExtra("id", substitute.mKid);
    substitute.audioTopicId = substitute.getIntent().getIntExtra("audio_topic", substitute.audioTopicId);
    substitute.albumListInfo = substitute.getIntent().getStringExtra("content");
    substitute.initIndex = substitute.getIntent().getIntExtra("index", substitute.initIndex);
    substitute.mCommentInfo = (CommentListResponseData.CommentInfo) substitute.getIntent().getSerializableExtra("data");
    substitute.mFromType = substitute.getIntent().getStringExtra("from");
  }
}
