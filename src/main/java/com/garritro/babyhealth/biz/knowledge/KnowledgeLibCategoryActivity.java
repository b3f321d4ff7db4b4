/*
 * Category screen at route /knowledge/category that puts a KnowledgeLibCategoryFragment into
 * R.id.body. The path and title fields are injected, but the fragment receives them only through
 * the extras Bundle passed to newInstance.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeLibCategoryFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/knowledge/category")
public class KnowledgeLibCategoryActivity extends BaseActivity {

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
        // A null extras Bundle, from an Intent without extras, is passed straight to newInstance.
        replace(R.id.body, KnowledgeLibCategoryFragment.newInstance(getIntent().getExtras()));
    }

}
