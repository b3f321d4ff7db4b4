/*
 * Shows the first member-info step, where the user picks pregnancy or parenting, and reports the
 * choice to the hosting InitialMemberInfoActivity. onViewCreated wires the login, pregnant and
 * baby views to a double-click-guarded listener. When AbTestUtil.isFeatureKDisabled() returns
 * true, it also restyles the layout. Clicks land in onClickWithoutDoubleCheck, which restyles both
 * choice views so only the chosen one looks selected. It then passes index 1 for pregnancy or 0
 * for baby to the activity and logs events. The A/B check is read again on every click, so the
 * click styling must stay in step with the styling chosen in onViewCreated.
 */
package com.garritro.babyhealth.biz.regisiterlogin.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 会员信息
 * @Description: 选择当前状态 怀孕或宝宝
 *
 */
public class ChooseMemberStateFragment extends BaseFragment {
    /**
     * Kept as fields because each click restyles both choice views, not just the clicked one.
     */
    private TextView pregnantView;
    private TextView babyView;

    /**
     * The status-page view event is logged only when isVisibleToUser is true. A false call logs nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatisticsUtil.onEvent(activity, "login", "完善信息-当前状态页pv");

        }
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        TextView loginBtn = contentView.findViewById(R.id.login);
        // The login link is shown only to guest users. A signed-in user gets GONE, so the view
        // takes no space.
        int loginVisibility = UserInforUtil.isGuest() ? View.VISIBLE : View.GONE;
        loginBtn.setVisibility(loginVisibility);
        VdsAgent.onSetViewVisibility(loginBtn, loginVisibility);
        loginBtn.setOnClickListener(new WithoutDoubleClickCheckListener(this));
        // The link label is the click_login string followed by an underlined word parsed from
        // HTML.
        loginBtn.setText(Html.fromHtml(activity.getString(R.string.click_login) + "<u>登录</u>"));
        pregnantView = contentView.findViewById(R.id.pregnant);
        pregnantView.setOnClickListener(new WithoutDoubleClickCheckListener(this));
        babyView = contentView.findViewById(R.id.baby);
        babyView.setOnClickListener(new WithoutDoubleClickCheckListener(this));
        if (AbTestUtil.isFeatureKDisabled()) {
            // 如果是FeatureK, 则需要更改布局格式
            View centerLayoutLayout = contentView.findViewById(R.id.centerlayout);
            centerLayoutLayout.setBackgroundResource(R.drawable.white_round_radius12);
            // The cast assumes centerlayout sits in a RelativeLayout. The null check only skips
            // the margin change when no params exist.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centerLayoutLayout.getLayoutParams();
            if (layoutParams != null) {
                // centerLayoutLayout 距离顶部的距离
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.setMargins(ScreenUtil.dip2px(activity, 30), ScreenUtil.dip2px(activity, 203),
                        ScreenUtil.dip2px(activity, 30), 0);
                centerLayoutLayout.setLayoutParams(layoutParams);
            }
            // 去掉步骤
            View stepTitle = contentView.findViewById(R.id.initial_info_step1_title);
            // INVISIBLE rather than GONE keeps the title's space, so views placed relative to it
            // do not shift.
            stepTitle.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(stepTitle, View.INVISIBLE);
            // 修改centerLayout的标题
            TextView centerTitle = contentView.findViewById(R.id.initial_info_step1_center_title);
            centerTitle.setTextColor(Color.parseColor("#4A4A4A"));
            centerTitle.setText("您的当前状态是？");
            // Both choices start in the same unselected style; the selected style is applied only
            // on click.
            pregnantView.setBackground(activity.getResources().getDrawable(R.drawable.c8_round27_line));
            babyView.setBackground(activity.getResources().getDrawable(R.drawable.c8_round27_line));
            pregnantView.setTextColor(Color.parseColor("#55CEAC"));
            babyView.setTextColor(Color.parseColor("#55CEAC"));
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_initial_info_step1;
    }

    /**
     * Index 0 means the parenting (baby) stage and logs its click event; any other value logs the
     * pregnancy click. The cast requires the host to be InitialMemberInfoActivity, and any other
     * host throws ClassCastException.
     */
    private void selectMemberType(int type) {
        if (type == 0) {
            StatisticsUtil.onEvent(activity, "login", "完善信息-育儿期点击");
        } else {
            StatisticsUtil.onEvent(activity, "login", "完善信息-孕期点击");
        }
        ((InitialMemberInfoActivity) activity).setSelectedIndex(type);
    }

    @Override
    public void onClickWithoutDoubleCheck(View view) {
        // Opens the login page with a jump target of /home/main and no extra data.
        if (view.getId() == R.id.login) {
            StatisticsUtil.onEvent(activity, "login", "完善信息-登录点击");
            RouterUtil.openLoginWithInfo(new RouterJumpInfo("/home/main", null));
        } else if (view.getId() == R.id.pregnant) {
            // Each branch sets both views so the previous selection is cleared. The two style sets
            // match those used in onViewCreated for the same A/B result.
            if (AbTestUtil.isFeatureKDisabled()) {
                // 如果是featureK
                pregnantView.setBackground(activity.getResources().getDrawable(R.drawable.c8_round27));
                pregnantView.setTextColor(Color.WHITE);
                babyView.setTextColor(Color.parseColor("#55CEAC"));
                babyView.setBackground(activity.getResources().getDrawable(R.drawable.c8_round27_line));
            } else {
                pregnantView.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner27_with_white_bg));
                pregnantView.setTextColor(activity.getResources().getColor(R.color.c8));
                babyView.setTextColor(activity.getResources().getColor(R.color.white));
                babyView.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner27_with_transparent));
            }
            // Pregnancy is index 1 here and baby is index 0, matching selectMemberType.
            selectMemberType(1);
            StatisticsUtil.onGioEvent(new GIOInfo("info_pregnancy_click"));

        } else if (view.getId() == R.id.baby) {
            if (AbTestUtil.isFeatureKDisabled()) {
                // 如果是featureK
                pregnantView.setBackground(activity.getResources().getDrawable(R.drawable.c8_round27_line));
                pregnantView.setTextColor(Color.parseColor("#55CEAC"));
                babyView.setTextColor(Color.WHITE);
                babyView.setBackground(activity.getResources().getDrawable(R.drawable.c8_round27));
            } else {
                pregnantView.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner27_with_transparent));
                babyView.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner27_with_white_bg));
                babyView.setTextColor(activity.getResources().getColor(R.color.c8));
                pregnantView.setTextColor(activity.getResources().getColor(R.color.white));
            }
            selectMemberType(0);
            StatisticsUtil.onGioEvent(new GIOInfo("info_baby_click"));

        }
    }
}
