/*
 * Fills this activity's route-argument fields from its launching Intent. The "list" extra is a
 * serialized string that the routing library's SerializationService parses into a list of strings.
 * "index", "show_watermark" and "author_name" are read directly from the Intent.
 */
package com.garritro.babyhealth.biz.photo;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ImagePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call. When no implementation is registered it is
    // null, and mImageList keeps its prior value.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImagePreviewActivity substitute = (ImagePreviewActivity)target;
    if (null != serializationService) {
        substitute.mImageList = (List<java.lang.String>)serializationService.parseObject(substitute.getIntent().getStringExtra("list"), new TypeWrapper<List<java.lang.String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mImageList' in class 'ImagePreviewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The int and boolean reads pass the field's current value as the default, so an absent extra
    // leaves those fields unchanged.
    substitute.mSelectIndex = substitute.getIntent().getIntExtra("index", substitute.mSelectIndex);
    substitute.mShowWatermark = substitute.getIntent().getBooleanExtra("show_watermark", substitute.mShowWatermark);
    // No default is given here, so an absent extra sets mAuthorName to null.
    substitute.mAuthorName = substitute.getIntent().getStringExtra("author_name");
  }
}
