/*
 * Screen routed at "/topic/knowledge" that shows the list of knowledge related to a topic. It does
 * no work itself and places an AboutTopicKnowledgeFragment in R.id.body, which loads and shows the
 * list.
 */
package com.garritro.babyhealth.biz.topic;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.lib.ui.BaseActivity;

/**
 * 相关知识列表
 */
@Route(path = "/topic/knowledge")
public class AboutTopicDetailActivity extends BaseActivity {

    /**
     * Filled by the ARouter injector from the "id" extra, though this class never reads it.
     */
    @Autowired(name = "id")
    protected String mTopicId;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes the whole extras bundle on, so the fragment reads the same "id" key itself.
        replace(R.id.body, AboutTopicKnowledgeFragment.newInstance(getIntent().getExtras()));
    }
}
