/*
 * Shows the "排行榜" rank screen: it uses no layout of its own (content view 0) and places a
 * BabyListenRankFragment into the R.id.body container once base setup finishes.
 */
package com.garritro.babyhealth.biz.babylisten;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.babylisten.widget.BabyListenRankFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/baby_listen/albumrank")
public class BabyListenRankActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return "排行榜";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replace(R.id.body, new BabyListenRankFragment());
    }
}
