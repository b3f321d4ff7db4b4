/*
 * Hosts the live home screen for the "/live/main" route, with the liveid and type fields filled
 * from route parameters of those names. onCreate builds the home fragment for the type, logs a
 * page-view event and opens a tool URL derived from the type. onNewIntent reuses that fragment
 * with the new intent's type and refreshes it. On finish, a supplied live id leads back to that
 * live's detail.
 */
package com.garritro.lib.live.room.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.tool.ToolsUtil;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.service.FloatLiveService;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Route(path = "/live/main")
public class LiveHomeActivity extends BaseActivity {

    @Autowired(name = "liveid")
    protected String mLiveId;

    @Autowired(name = "type")
    protected int mType = 1;


    private LiveHomeFragment homeFragment;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void finish() {
        // Only when opened with a live id: the floating live service is stopped and the detail for
        // that id is opened with the current type.
        if(!TextUtils.isEmpty(mLiveId)){
            FloatLiveService.stopFloatService(mContext);
            RouterUtil.openLiveDetailType(mLiveId,mType);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in a field so onNewIntent can update this same fragment instead of replacing it.
        homeFragment = LiveHomeFragment.newInstance(mType);
        replace(R.id.body, homeFragment);

        StatisticsUtil.onEvent(mContext, "live","直播首页pv");

        // types 0 and 1 use the plain path, any other type is appended as a query parameter
        String url = (mType != 0 && mType != 1) ? "/live/main?type=" + mType : "/live/main";

        // With mType 3 the tool opened is /live/main?type=3; with 0 or 1 it is /live/main.
        ToolsUtil.openTool(mContext,url);
    }


    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        // Skipped when onCreate has not yet built the fragment; a missing type extra becomes 1.
        if(homeFragment!=null&&intent!=null){
            homeFragment.setSourceType(intent.getIntExtra("type",1));
            homeFragment.refresh();
        }
    }
}
