/*
 * Copies intent extras into a PrenatalExaminationActivity passed to inject: the serialized comment
 * under "data", the week under "id" and a timestamp under "timestamp". The int and long reads fall
 * back to the field's current value when the extra is absent, so the field initializers act as
 * defaults.
 */
package com.garritro.babyhealth.biz.prenatalexam;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.api.comment.CommentListResponseData;

public class PrenatalExaminationActivity$$ARouter$$Autowired  implements ISyringe{
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrenatalExaminationActivity substitute = (PrenatalExaminationActivity)target;

    substitute.mCommentInfo = (CommentListResponseData.CommentInfo) substitute.getIntent().getSerializableExtra("data");
    substitute.mWeek = substitute.getIntent().getIntExtra("id", substitute.mWeek);
    substitute.timestamp = substitute.getIntent().getLongExtra("timestamp", substitute.timestamp);
  }
}
