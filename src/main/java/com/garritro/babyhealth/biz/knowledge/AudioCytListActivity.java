/*
 * Hosts the audio history list: onCreate adds an AudioHistoryFragment for history type 1 and wires
 * the member button, and the fragment later calls back through AudioHistoryListener with VIP data
 * and filter rows. onVipInfoLoaded stores membership and the purchase id, which decide both the
 * button's layout and where a tap leads. onScreenItemsLoaded either hands the filter rows to the
 * ScreenView, bound to the same fragment, or hides that view.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.babyhealth.biz.knowledge.widget.AudioHistoryFragment;
import com.garritro.babyhealth.biz.knowledge.widget.ScreenItemView;
import com.garritro.babyhealth.biz.knowledge.widget.ScreenView;
import com.garritro.babyhealth.biz.vip.VipBuyActivity;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.view.TwoLineTextButton;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 音频列表界面
 */
public class AudioCytListActivity extends BaseActivity implements View.OnClickListener,AudioHistoryFragment.AudioHistoryListener {
    /**
     * 历史进入细分类型
     */
    public static final int HISTORY_TYPE = 1;

    private static final int DEFAULT_TYPE = HISTORY_TYPE;//默认的列表类型

    private AudioHistoryFragment historyFragment;//音频历史列表界面

    /**
     * 筛选布局
     */
    private ScreenView screenView;

    /**
     * 成为会员按钮
     */
    private TwoLineTextButton memberButton;

    /**
     * 是否会员
     */
    private boolean isMember;

    /**
     * 会员购买页面参数
     */
    private String vipId;

    /**
     * 成为会员按钮默认高度
     */
    private static final int BUTTON_HEIGHT_DP = 45;

    /**
     * Opens this screen with no extras; everything it shows after creation comes from the
     * fragment's callbacks.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AudioCytListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is kept in a field because onScreenItemsLoaded later binds the filter view
        // to it.
        historyFragment = AudioHistoryFragment.newInstance(DEFAULT_TYPE);
        addFragment(R.id.audio_fragment_layout, historyFragment);
        screenView = (ScreenView) findViewById(R.id.expandview);
        memberButton = (TwoLineTextButton) findViewById(R.id.member_bt);
        memberButton.setOnClickListener(this);
    }

    @Override
    public Object getTitleString() {
        return R.string.audiohistory_title;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_audiohistory;
    }

    @Override
    public void onLeftButtonClick(View v) {
        super.onLeftButtonClick(v);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
         if (v.getId() == R.id.member_bt) {
            // The event is logged before the double-click check, so a rapid second tap is still
            // counted even though it opens nothing.
            StatisticsUtil.onEvent(context, "dr_vip_sound", AppConstants.buildEventLabel("全部列表成为会员点击数"));
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                //防止重复点击
                return;
            }
            // Until onVipInfoLoaded supplies a non-empty vipId, a tap only logs the event.
            if (!TextUtils.isEmpty(vipId)) {
                //会员购买页面
                VipBuyActivity.start(context, vipId);
            }
        }
    }

    /**
     * 更新会员按钮
     * @param vipWarnInfo
     */
    private void updateMemberButton(GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarnInfo) {
        // Relies on isMember already being set. For members the button is made invisible and
        // shrunk to 1dp, because INVISIBLE alone would still keep its full 45dp of space.
        if (memberButton != null) {
            int btn_heigth_dp = BUTTON_HEIGHT_DP;
            if (isMember) {
                memberButton.setVisibility(View.INVISIBLE);
                btn_heigth_dp = 1;
            } else {
                memberButton.setVisibility(View.VISIBLE);
                memberButton.setTextAndWarn("成为会员", vipWarnInfo);
            }

            final ViewGroup.LayoutParams layoutParams = memberButton.getLayoutParams();
            final DisplayMetrics dm = getResources().getDisplayMetrics();
            // Converts dp to pixels and truncates: 45dp at density 3.0 gives 135px, at density 1.5
            // gives 67.5 and so 67px, and the member case of 1dp at density 3.0 gives 3px.
            layoutParams.height = (int) (btn_heigth_dp * dm.density);
            memberButton.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onVipInfoLoaded(boolean ismember, String vipId, GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarnInfo) {
        // Both fields are assigned before updateMemberButton because it reads isMember, and
        // onClick later reads vipId.
        this.isMember = ismember;
        this.vipId = vipId;
        updateMemberButton(vipWarnInfo);
    }

    @Override
    public void onScreenItemsLoaded(List<ScreenItemView> screenItems) {
        // With no filter rows the whole filter view is removed from the layout (GONE) rather than
        // shown empty.
        if(Util.getCount(screenItems)>0){
            screenView.setItems(historyFragment, screenItems);
        }else {
            screenView.setVisibility(View.GONE);
        }
    }


}
