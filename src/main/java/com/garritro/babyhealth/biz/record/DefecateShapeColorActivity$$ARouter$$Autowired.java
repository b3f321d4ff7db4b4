/*
 * Copies four int extras from the launching intent into a DefecateShapeColorActivity. Each read
 * passes the field's current value as the default. A missing extra therefore keeps the field
 * initializer: shape index 3, color index 2, and -1 for both ids.
 */
package com.garritro.babyhealth.biz.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DefecateShapeColorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DefecateShapeColorActivity substitute = (DefecateShapeColorActivity) target;
    substitute.mShapeIndex = substitute.getIntent().getIntExtra("shape_index", substitute.mShapeIndex);
    substitute.mColorIndex = substitute.getIntent().getIntExtra("color_index", substitute.mColorIndex);
    substitute.mShapeId = substitute.getIntent().getIntExtra("shape_id", substitute.mShapeId);
    substitute.mColorId = substitute.getIntent().getIntExtra("color_id", substitute.mColorId);
  }
}
