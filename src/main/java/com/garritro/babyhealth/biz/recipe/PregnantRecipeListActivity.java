/*
 * Routed screen for pregnancy three-meal recipes. On creation it reports a tool-update event
 * carrying its own route path. It then puts a PregnantRecipeListFragment into R.id.body, built
 * from the intent's extras, and that fragment does all loading and display.
 */
package com.garritro.babyhealth.biz.recipe;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.recipe.fragment.PregnantRecipeListFragment;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.ui.BaseActivity;

/**
 * 三餐 -- 孕期三餐
 */
@Route(path = "/recipe/pregnantlist")
public class PregnantRecipeListActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolUtil.postUpdateToolEvent(mContext, "/recipe/pregnantlist");

        // The fragment gets the intent extras unchanged as its arguments.
        replace(R.id.body, PregnantRecipeListFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    public Object getTitleString() {
        return null;
    }

}
