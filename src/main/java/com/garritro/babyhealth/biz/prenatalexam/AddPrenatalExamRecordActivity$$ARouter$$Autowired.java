/*
 * Looks up the serialization service through ARouter, then copies the launching intent's "path"
 * string extra into the target activity's path field; a missing extra leaves that field null.
 */
package com.garritro.babyhealth.biz.prenatalexam;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddPrenatalExamRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPrenatalExamRecordActivity substitute = (AddPrenatalExamRecordActivity)target;
    substitute.mPath = substitute.getIntent().getStringExtra("path");
  }
}
