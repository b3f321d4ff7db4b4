/*
 * Fills AddRecordActivity's fields from its launch intent: the record type, an optional serialized
 * day log to edit, a timestamp, and four boolean flags about where the screen was opened from.
 * Every primitive field keeps its current value when its extra is missing. Some keys do not match
 * the field names ("Action" sets mShowNoNetworkToast, "added_tag" sets mIsAddRecordFromDetail).
 */
package com.garritro.babyhealth.biz.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.api.babylog.GetDayLog;

public class AddRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddRecordActivity substitute = (AddRecordActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    // Unlike the others, this field is always overwritten, so it becomes null when "content" is
    // absent; the cast requires the extra to be a GetDayLog.DayLog.
    substitute.mEditLog = (GetDayLog.DayLog)substitute.getIntent().getSerializableExtra("content");
    substitute.mIsFromRecordFragment = substitute.getIntent().getBooleanExtra("is_from_record_tab", substitute.mIsFromRecordFragment);
    substitute.mIsAddRecordFromDetail = substitute.getIntent().getBooleanExtra("added_tag", substitute.mIsAddRecordFromDetail);
    substitute.mShowNoNetworkToast = substitute.getIntent().getBooleanExtra("Action", substitute.mShowNoNetworkToast);
    substitute.mCurrentTimestamp = substitute.getIntent().getLongExtra("add_record_time", substitute.mCurrentTimestamp);
    substitute.mIsFromRecordTip = substitute.getIntent().getBooleanExtra("is_from_record_tip", substitute.mIsFromRecordTip);
  }
}
