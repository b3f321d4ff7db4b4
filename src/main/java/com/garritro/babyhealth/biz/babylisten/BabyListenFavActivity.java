/*
 * Shows the collected-albums fragment in the body container. It is created only when there is no
 * saved state, so a fragment restored by the framework is not duplicated.
 */
package com.garritro.babyhealth.biz.babylisten;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.babylisten.widget.BabyListenFavFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * The albums the member collected in the baby listen section, shown by
 * {@link BabyListenFavFragment}.
 */
@Route(path = "/baby_listen/albumcollection")
public class BabyListenFavActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.baby_listen_fav;
    }

    @Override
    public Object getTitleString() {
        return "我的收藏";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            BabyListenFavFragment fragment = new BabyListenFavFragment();
            // The fragment gets a copy of the intent extras, or an empty bundle when there are
            // none, so it never receives null arguments.
            fragment.setArguments(getIntent() != null && getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
            replace(R.id.body, fragment);
        }
    }
}
