/*
 * Routes "/daily/list" to an activity that shows DailyListFragment in its body container. It hands
 * the fragment the launch intent's extras unchanged, so the fragment reads the same "title" value
 * that ARouter injects into mTitle.
 */
package com.garritro.babyhealth.biz.daily;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/daily/list")
public class DailyListActivity extends BaseActivity {

    @Autowired(name = "title")
    protected String mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras may return null when the intent has no extras; the fragment checks
        // getArguments for null before reading the title.
        replace(R.id.body, DailyListFragment.createWithArguments(getIntent().getExtras()));
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }
}
