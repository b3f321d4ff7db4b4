/*
 * Copies the "content" photo list and the "index" position from the target activity's launch
 * intent into its fields, after fetching the router's serialization service.
 */
package com.garritro.babyhealth.biz.photo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class AddImageNoteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddImageNoteActivity substitute = (AddImageNoteActivity)target;
    substitute.mList = (ArrayList<com.garritro.babyhealth.biz.photo.model.PosPhotoBean>)substitute.getIntent().getSerializableExtra("content");
    // When the "index" extra is absent, the field keeps the value it already had.
    substitute.mIndex = substitute.getIntent().getIntExtra("index", substitute.mIndex);
  }
}
