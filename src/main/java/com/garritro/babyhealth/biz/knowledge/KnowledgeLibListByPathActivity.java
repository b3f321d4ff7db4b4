/*
 * List screen at route /knowledge/listbypah that fills R.id.body with a
 * KnowledgeLibListByPathFragment. The fragment is built from the full extras Bundle, so path and
 * title reach it through the Intent, not through the injected fields.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeLibListByPathFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/knowledge/listbypah")
public class KnowledgeLibListByPathActivity extends BaseActivity {

    @Autowired(name = "path")
    protected String path;

    @Autowired(name = "title")
    protected String title;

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
        // replace targets R.id.body even though getContentView returns 0.
        replace(R.id.body, KnowledgeLibListByPathFragment.newInstance(getIntent().getExtras()));
    }

}
