/*
 * Copies a LiveRoomActivity's launch extras into its fields: "liveid" into mLiveId, and "type" and
 * "isanchor" into mType and isAnchor, where each keeps its current value when the extra is absent.
 */
package com.garritro.lib.live.room.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LiveRoomActivity substitute = (LiveRoomActivity) target;
        // getStringExtra has no default, so a missing "liveid" leaves mLiveId null.
        substitute.mLiveId = substitute.getIntent().getStringExtra("liveid");
        substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
        substitute.isAnchor = substitute.getIntent().getBooleanExtra("isanchor", substitute.isAnchor);
    }
}
