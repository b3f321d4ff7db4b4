/*
 * Extends PerfectMemberInfoFragment to put the status choice and the info form on one page.
 * infoLayout and mFinishView are made visible only from hideTitleAndShowInfo, which runs on each
 * pregnant or baby click. While the title is visible, that method fades the title out and slides
 * centerLayout up by the title's full height. Each choice then restyles both views, stores index 1
 * (pregnancy) or 0 (baby) in the InitialMemberInfoActivity host, and calls refresh so the
 * inherited form updates. Once the fade has finished the title is GONE, so later clicks skip the
 * animation.
 */
package com.garritro.babyhealth.biz.regisiterlogin.widget;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nineoldandroids.animation.ValueAnimator;

public class CombinePerfectMemberInfoFragment extends PerfectMemberInfoFragment {
    private static final String TAG = "CombinePerfectMemberInfoFragment";
    private TextView pregnantView;
    private TextView babyView;
    private View titleLayout;
    private View centerLayout;
    private View infoLayout;

    public static PerfectMemberInfoFragment newInstance() {
        return new CombinePerfectMemberInfoFragment();
    }

    private void hideTitleAndShowInfo() {
        // 首先隐藏titleLayout
        if (titleLayout != null && titleLayout.getVisibility() == View.VISIBLE) {
            Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);// 参数是初始透明度和终止透明度
            alphaAnimation.setDuration(500);
            // Fill-after holds the title transparent until the end listener removes it with GONE.
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (titleLayout != null) {
                        titleLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(titleLayout, View.GONE);
                    }
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            titleLayout.startAnimation(alphaAnimation);
            // 移动到上方
            int targetMarginTop = ScreenUtil.dip2px(activity, 250);
            // The animated amount runs from 0 to the title's height plus its top and bottom
            // margins, for example 300 + 30 + 30 = 360 px. With a target of 750 px (250 dp at
            // density 3), updateCenterLayoutMargin moves the margin from 750 down to 390 over the
            // same 500 ms as the fade.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, titleLayout.getHeight() + UIUtil.getRelativeLayoutMarginTop(titleLayout) +
                    UIUtil.getRelativeLayoutMarginBottom(titleLayout));
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener((valueAnimator2) -> updateCenterLayoutMargin(targetMarginTop, valueAnimator2));
            valueAnimator.start();
        }
        // 展示infoLayout
        infoLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(infoLayout, View.VISIBLE);
        // 完成按钮的显示
        mFinishView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mFinishView, View.VISIBLE);
    }

    private void updateCenterLayoutMargin(int target, ValueAnimator valueAnimator) {
        // getAnimatedValue holds an Integer here because the animator was made with ofInt.
        int newValue = (int) valueAnimator.getAnimatedValue();
        LogUtil.i(TAG, "onAnimationUpdate: " + newValue);
        // Passes target minus the animated value as the second margin argument, with the others 0,
        // so centerLayout moves up as the value grows.
        UIUtil.setRelativeLayoutMargin(centerLayout, 0, target - newValue, 0, 0);
    }

    private void selectMemberTypeAndRefresh(int type) {
        if (type == 0) {
            StatisticsUtil.onEvent(activity, "login", "完善信息-育儿期点击");
        } else {
            StatisticsUtil.onEvent(activity, "login", "完善信息-孕期点击");
        }
        ((InitialMemberInfoActivity) activity).setSelectedIndex(type);
        // refresh runs after the new index is stored, so the inherited form can reflect the chosen
        // type.
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatisticsUtil.onEvent(activity, "login", "完善信息-当前状态页pv");

        }
    }

    @Override
    protected void setFinishEnabled(boolean enable) {
        super.setFinishEnabled(enable);
        // On top of the inherited handling, a disabled finish button is drawn at 20% opacity and
        // an enabled one fully opaque.
        mFinishView.setAlpha(enable ? 1f : 0.2f);
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        TextView loginBtn = contentView.findViewById(R.id.login);
        // The login link keeps whatever visibility the layout gives it; only its listener and text
        // are set here.
        loginBtn.setOnClickListener(new WithoutDoubleClickCheckListener(this));
        loginBtn.setText(Html.fromHtml(activity.getString(R.string.click_login) + "<u>登录</u>"));
        titleLayout = contentView.findViewById(R.id.title_layout);
        centerLayout = contentView.findViewById(R.id.centerlayout);
        infoLayout = contentView.findViewById(R.id.layout_info);
        pregnantView = contentView.findViewById(R.id.pregnant);
        pregnantView.setOnClickListener(new WithoutDoubleClickCheckListener(this));
        babyView = contentView.findViewById(R.id.baby);
        babyView.setOnClickListener(new WithoutDoubleClickCheckListener(this));
    }

    @Override
    public void refresh() {
        // Adds nothing to the inherited refresh.
        super.refresh();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_initial_info_combine;
    }

    @Override
    public void onClickWithoutDoubleCheck(View view) {
        if (view.getId() == R.id.login) {
            StatisticsUtil.onEvent(activity, "login", "完善信息-登录点击");
            RouterUtil.openLoginWithInfo(new RouterJumpInfo("/home/main", null));
        } else if (view.getId() == R.id.pregnant) {
            // The title is hidden before the restyle and the selection, so the form becomes
            // visible in the same click.
            hideTitleAndShowInfo();
            pregnantView.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner27_with_white_bg));
            pregnantView.setTextColor(activity.getResources().getColor(R.color.c8));
            babyView.setTextColor(activity.getResources().getColor(R.color.white));
            babyView.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner27_with_transparent));
            // Pregnancy maps to index 1 and baby to index 0. Both clicks also log two GIOInfo
            // events.
            selectMemberTypeAndRefresh(1);
            StatisticsUtil.onGioEvent(new GIOInfo("info_pregnancy_click"));
            StatisticsUtil.onGioEvent(new GIOInfo("info_pregnancyinfo"));

        } else if (view.getId() == R.id.baby) {
            hideTitleAndShowInfo();
            pregnantView.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner27_with_transparent));
            babyView.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner27_with_white_bg));
            babyView.setTextColor(activity.getResources().getColor(R.color.c8));
            pregnantView.setTextColor(activity.getResources().getColor(R.color.white));
            selectMemberTypeAndRefresh(0);
            StatisticsUtil.onGioEvent(new GIOInfo("info_baby_click"));
            StatisticsUtil.onGioEvent(new GIOInfo("info_babyinfo"));
        }
    }
}
