/*
 * Runs when ARouter injects into an AboutTopicDetailActivity: it copies the intent's "id" string
 * extra into the activity's mTopicId field, or null when that extra is absent.
 */
package com.garritro.babyhealth.biz.topic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AboutTopicDetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if any object other than an AboutTopicDetailActivity
        // is passed in.
        AboutTopicDetailActivity substitute = (AboutTopicDetailActivity) target;
        substitute.mTopicId = substitute.getIntent().getStringExtra("id");
    }
}
