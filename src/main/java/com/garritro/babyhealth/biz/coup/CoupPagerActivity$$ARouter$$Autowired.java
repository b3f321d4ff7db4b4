/*
 * Copies the launch intent's extras into CoupPagerActivity's fields when inject is given that
 * activity. Primitive fields pass their current value as the default, so an absent extra keeps
 * what the activity already set. String and serializable fields become null when absent. The alert
 * box info arrives as a JSON string under "content" and is parsed only when ARouter can supply a
 * SerializationService.
 */
package com.garritro.babyhealth.biz.coup;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.db.table.AlertBoxInfo;

public class CoupPagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoupPagerActivity substitute = (CoupPagerActivity)target;
    // For example, with no "api_type" extra, getIntExtra returns mApiType itself, so the field is
    // unchanged.
    substitute.mApiType = substitute.getIntent().getIntExtra("api_type", substitute.mApiType);
    substitute.mIsTabStick = substitute.getIntent().getBooleanExtra("tabstick", substitute.mIsTabStick);
    substitute.mTs = substitute.getIntent().getLongExtra("timestamp", substitute.mTs);
    substitute.mStartTs = substitute.getIntent().getLongExtra("start_ts", substitute.mStartTs);
    substitute.mEventType = substitute.getIntent().getStringExtra("refer");
    // The cast throws ClassCastException if "comment_data" holds a Serializable of another type;
    // absence gives null.
    substitute.mCommentInfo = (CommentListResponseData.CommentInfo) substitute.getIntent().getSerializableExtra("comment_data");
    substitute.mShowKeyboard = substitute.getIntent().getBooleanExtra("show_keyboard", substitute.mShowKeyboard);
    substitute.mId = substitute.getIntent().getStringExtra("id");
    substitute.mIsFromCreateOrEdit = substitute.getIntent().getBooleanExtra("is_from_create_or_edit", substitute.mIsFromCreateOrEdit);
    substitute.mIsAddCoup = substitute.getIntent().getBooleanExtra("create_coup", substitute.mIsAddCoup);
    substitute.mType = substitute.getIntent().getStringExtra("type");
    substitute.mIndex = substitute.getIntent().getIntExtra("index", substitute.mIndex);
    // Without a SerializationService, alertBoxInfo keeps its previous value and only an error is
    // logged.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type AlertBoxInfo available at
      // runtime, so the parser knows what to build from the JSON.
      substitute.alertBoxInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("content"), new TypeWrapper<AlertBoxInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'alertBoxInfo' in class 'CoupPagerActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mGiftid = substitute.getIntent().getStringExtra("giftid");
    substitute.mVideoStartTime = substitute.getIntent().getIntExtra("starttime", substitute.mVideoStartTime);
    substitute.mIsVideoGoOn = substitute.getIntent().getBooleanExtra("continue", substitute.mIsVideoGoOn);
  }
}
