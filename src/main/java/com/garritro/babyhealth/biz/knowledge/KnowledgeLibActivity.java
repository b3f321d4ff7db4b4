/*
 * Knowledge library screen at route /knowledge/lib. It places a KnowledgeLibFragment, built from
 * the launching extras, into R.id.body. It then reports its own route path through ToolUtil, and
 * it turns on the live hint under a fixed statistics name.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeLibFragment;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/knowledge/lib")
public class KnowledgeLibActivity extends BaseActivity {

    @Autowired(name = "gestation")
    protected int gestation;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replace(R.id.body, KnowledgeLibFragment.newInstance(getIntent().getExtras()));
        // This runs after the fragment replace, with the same path string as the @Route
        // annotation.
        ToolUtil.postUpdateToolEvent(mContext, "/knowledge/lib");
    }

    /**
     * Returning true enables BaseActivity's live hint for this screen, and getLiveTipStatName
     * supplies the label used for it.
     */
    @Override
    protected boolean isShowLiveHint() {
        return true;
    }

    @Override
    public String getLiveTipStatName() {
        return "知识库";
    }
}
