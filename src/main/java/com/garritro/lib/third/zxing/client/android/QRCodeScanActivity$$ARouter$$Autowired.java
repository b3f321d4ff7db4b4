/*
 * Copies the "resultproc" string extra from the launching intent into the QRCodeScanActivity's
 * resultproc field when ARouter injects a target. It also looks up ARouter's SerializationService
 * and keeps it in a field.
 */
package com.garritro.lib.third.zxing.client.android;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QRCodeScanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QRCodeScanActivity substitute = (QRCodeScanActivity)target;
    substitute.resultproc = substitute.getIntent().getStringExtra("resultproc");
  }
}
