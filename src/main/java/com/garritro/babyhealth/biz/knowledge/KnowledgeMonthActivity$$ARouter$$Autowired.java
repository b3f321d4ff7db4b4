/*
 * Maps KnowledgeMonthActivity's extras onto fields: "type" to mIsExpand, "title" to mTitleString,
 * "content" to mMonth, "id" to mCid, "child_id" to mChildCid, and "status" to mStatus. Missing int
 * and boolean extras keep the field initializers, for example mMonth -1 and mCid 1. A missing
 * title becomes null.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KnowledgeMonthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnowledgeMonthActivity substitute = (KnowledgeMonthActivity)target;
    substitute.mIsExpand = substitute.getIntent().getBooleanExtra("type", substitute.mIsExpand);
    substitute.mTitleString = substitute.getIntent().getStringExtra("title");
    substitute.mMonth = substitute.getIntent().getIntExtra("content", substitute.mMonth);
    substitute.mCid = substitute.getIntent().getIntExtra("id", substitute.mCid);
    substitute.mChildCid = substitute.getIntent().getIntExtra("child_id", substitute.mChildCid);
    substitute.mStatus = substitute.getIntent().getIntExtra("status", substitute.mStatus);
  }
}
