/*
 * Screen routed at "/topic/search". It hosts a SearchTopicFragment in R.id.body, and the fragment
 * does all of the searching and display.
 */
package com.garritro.babyhealth.biz.topic;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.topic.fragment.SearchTopicFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/topic/search")
public class SearchTopicActivity extends BaseActivity {

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each call to onCreate adds a new fragment with no arguments.
        replace(R.id.body, new SearchTopicFragment());
    }

    @Override
    public int getContentView() {
        return 0;
    }
}
