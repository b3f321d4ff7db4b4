/*
 * Hosts the premature-infant knowledge fragment in the body container, handing it every intent
 * extra, and posts a tool-update event for its route path on each creation.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeByPrematureFragment;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.ui.BaseActivity;

/**
 *
 * 早产儿知识
 */
@Route(path = "/knowledge/premature")
public class KnowledgeByPrematureActivity  extends BaseActivity {
    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replace(R.id.body, KnowledgeByPrematureFragment.newInstance(getIntent().getExtras()));

        // Uses the same path string as the @Route annotation.
        ToolUtil.postUpdateToolEvent(mContext, "/knowledge/premature");
    }


}
