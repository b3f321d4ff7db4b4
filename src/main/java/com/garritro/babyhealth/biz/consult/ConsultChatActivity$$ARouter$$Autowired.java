/*
 * ARouter injector for ConsultChatActivity: inject reads the launching intent's extras by key and
 * copies them into the activity's @Autowired fields. "chattype" passes the field's current value
 * as the default, so a missing extra keeps 2. Every other key overwrites its field, and a missing
 * key sets it to null. The two serializable extras are cast without a check, so a different type
 * stored under those keys throws ClassCastException.
 */
package com.garritro.babyhealth.biz.consult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultChatActivity substitute = (ConsultChatActivity)target;
    substitute.mChatType = substitute.getIntent().getIntExtra("chattype", substitute.mChatType);
    substitute.mConsultId = substitute.getIntent().getStringExtra("id");
    substitute.mConsultInfo = (com.garritro.babyhealth.api.consultorder.MyConsults.ConsultInfo) substitute.getIntent().getSerializableExtra("consultinfo");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mContent = substitute.getIntent().getStringExtra("content");
    substitute.mImageList = (java.util.ArrayList<com.garritro.babyhealth.biz.photo.model.PosPhotoBean>) substitute.getIntent().getSerializableExtra("imagelist");
    substitute.mPopMessage = substitute.getIntent().getStringExtra("message");
  }
}
