/*
 * Fills a SchemeFilterActivity's routing fields from its launching intent: four string extras
 * ("uri", "content", "refer", "skipmodel") and two boolean flags ("showdialog",
 * "click_from_push"). String fields become null when their extra is absent.
 */
package com.garritro.lib.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeFilterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchemeFilterActivity substitute = (SchemeFilterActivity)target;
    substitute.mUri = substitute.getIntent().getStringExtra("uri");
    substitute.mPushMessage = substitute.getIntent().getStringExtra("content");
    substitute.mRefer = substitute.getIntent().getStringExtra("refer");
    substitute.mSkipModelString = substitute.getIntent().getStringExtra("skipmodel");
    // Each boolean read uses the field's current value as its default. An absent extra therefore
    // leaves the field at its initial false instead of resetting it.
    substitute.isShowDialog = substitute.getIntent().getBooleanExtra("showdialog", substitute.isShowDialog);
    substitute.isClickFromPush = substitute.getIntent().getBooleanExtra("click_from_push", substitute.isClickFromPush);
  }
}
