/*
 * Copies intent extras into the fields of a CommentEditActivity. Plain strings are read directly.
 * The reply comment and the topic snapshot arrive as JSON strings and are parsed by a
 * SerializationService looked up through ARouter. If no such service is registered, those two
 * fields are left unchanged and an error is logged, but the string fields are still set.
 */
package com.garritro.lib.comment.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.TopicSnapInfo;

public class CommentEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and stored in the field, so the second
    // null check below sees the same result as the first.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything other than a
    // CommentEditActivity.
    CommentEditActivity substitute = (CommentEditActivity)target;
    if (null != serializationService) {
      substitute.mReplyComment = serializationService.parseObject(substitute.getIntent().getStringExtra("content"), new com.alibaba.android.arouter.facade.model.TypeWrapper<Comment>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mReplyComment' in class 'CommentEditActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // An absent extra makes getStringExtra return null, which overwrites any earlier value of the
    // field.
    substitute.mTopicId = substitute.getIntent().getStringExtra("id");
    substitute.mStatisticEvent = substitute.getIntent().getStringExtra("statistickey");
    substitute.mModuleCode = substitute.getIntent().getStringExtra("modelcode");
    if (serializationService != null) {
      substitute.mTopicSnapInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("topicSnapInfo"), new com.alibaba.android.arouter.facade.model.TypeWrapper<TopicSnapInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mTopicSnapInfo' in class 'CommentEditActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
