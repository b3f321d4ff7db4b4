/*
 * Copies the "index", "subindex" and "onebackexit" intent extras into a MainActivity's matching
 * fields when ARouter injects it. Each field's current value is the default, so an absent extra
 * leaves that field unchanged. MainActivity.handleIntent later reads "index" and "subindex" again
 * itself.
 */
package com.garritro.babyhealth.biz.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.mCurSelectTabIndex = substitute.getIntent().getIntExtra("index", substitute.mCurSelectTabIndex);
    substitute.mCurSelectTabSubIndex = substitute.getIntent().getIntExtra("subindex", substitute.mCurSelectTabSubIndex);
    substitute.oneBackExit = substitute.getIntent().getBooleanExtra("onebackexit", substitute.oneBackExit);
  }
}
