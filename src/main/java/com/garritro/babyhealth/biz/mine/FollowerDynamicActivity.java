/*
 * Routed screen at /mine/followerdynamic that hosts a FollowContentFragment showing the feed of
 * followed users. The screen registers itself as the fragment's follow-change listener and records
 * a page-view statistic when created. The right button, labelled for followed people, opens the
 * follow/fans screen for the logged-in member on its first, follow page.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.home.FollowChangeCheckListener;
import com.garritro.babyhealth.biz.home.FollowContentFragment;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;

/**
 * 关注人动态列表
 **/
@Route(path = "/mine/followerdynamic")
public class FollowerDynamicActivity extends BaseActivity implements FollowChangeCheckListener {

    FollowContentFragment contentFragment;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return "动态";
    }

    @Override
    public void initRightButton(Button btn_right) {
        super.initRightButton(btn_right);
        btn_right.setText("关注人");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = new FollowContentFragment();
        // The fragment is added through the inherited add() before the listener is set on it.
        add(contentFragment);
        contentFragment.setChangeCheckListener(this);
        StatisticsUtil.onEvent(mContext, "follow", "发现-关注PV");
    }

    @Override
    protected void onResume() {
        super.onResume();
        onFollowCheckChanged();
    }

    public void onFollowCheckChanged() {
    }

    @Override
    public void onRightButtonClick(View anchor) {
        super.onRightButtonClick(anchor);
        StatisticsUtil.onEvent(mContext, "follow", "右上角关注人点击");
        // The 0 opens the follow page, which is page index 0 in FollowFansActivity.
        RouterUtil.openFollowFans(UserInforUtil.getMemberStrId(), 0);
    }

    @Override
    public void onFollowStateChanged(boolean hasFollow) {
        // Passes the fragment's has-follow flag on to handleFollowChange.
        handleFollowChange(hasFollow);
    }

    public void handleFollowChange(boolean hasFollow) {
    }
}
