/*
 * Activity routed at "/coup/everyones_video" that places an EveryonesVideoFragment, built from the
 * routing parameters, into R.id.body, and ties the ListPlayer to its own lifecycle.
 */
package com.garritro.babyhealth.biz.coup;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.fragment.EveryonesVideoFragment;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dys.widget.play.ListPlayer;

@Route(path = "/coup/everyones_video")
public class EveryonesVideoActivity extends BaseActivity {
    @Autowired(name = "id")
    protected String mResourceId = "";

    @Autowired(name = "publish_time")
    protected long mPublishTime = 0;

    @Autowired(name = "continue")
    protected boolean mVideoContinue;

    @Autowired(name = "starttime")
    protected int mVideoStartTime = 0;

    /**
     * Holds the fragment added in onCreate.
     */
    EveryonesVideoFragment fragment;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return "大家的视频";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Autowired fields are read as they stand at this point and passed into the fragment;
        // any field not filled in by then keeps its declared default.
        replace(R.id.body, fragment = EveryonesVideoFragment.newInstance(mResourceId, mPublishTime, mVideoContinue, mVideoStartTime));
        ListPlayer.get().attachActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachActivity in onCreate, so the player obtained from ListPlayer.get() is
        // torn down along with this activity.
        ListPlayer.get().destroy();
    }
}
