/*
 * Builds the home bottom sheet, which holds a row of record shortcuts and a quick-publish entry.
 * getRootViewIds supplies the layout, and initChildView binds the close button, the publish button
 * and the publish section. initData must run after initChildView; it fills the row with four
 * MineItemIconView entries chosen by pregnancy state. A publish tap is remembered so that
 * intentPager can replay it later.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.dialog.BottomSheetDialogBase;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

/**
 * 首页底部弹框
 */

public class HomeBottomSheetDialog extends BottomSheetDialogBase implements View.OnClickListener {

    /**
     * The two modes each use four parallel arrays (name, drawable and local key), where entry i of
     * each array describes one shortcut. The loop in initData is bounded by the drawable array's
     * length but also indexes the name and key arrays, so all arrays in a mode must keep the same
     * length.
     */
    private static String[] mBabyToolName = {"喂养记录", "每天1秒钟", "生长曲线", "成长测评"};
    private static String[] mPreBabyToolName = {"每天1秒钟", "体重管理", "胎动计数", "更多记录"};
    private static int[] mBabyTool = {R.drawable.home_dialog_record_bg, R.drawable.home_dialog_video_bg, R.drawable.home_dialog_growth_bg, R.drawable.home_dialog_evaluation_bg};
    private static int[] mPreBabyTool = {R.drawable.home_dialog_video_bg, R.drawable.home_dialog_weight_bg, R.drawable.home_dialog_fetal_bg, R.drawable.home_dialog_more_bg};
    /**
     * Each local key is passed as the second argument to setLocalData. Key 6, with the same
     * drawable and name, appears in both lists.
     */
    private static int[] mBabyLocalKey = {5, 6, 7, 8};
    private static int[] mPreBabyLocalKey = {6, 9, 10, 11};

    private TextView mAddBabyTitleView;
    private LinearLayout mLocationListLayout;
    private View mPublishView, mClickView;
    private View publishCoupLayout;

    public HomeBottomSheetDialog(Context context) {
        super(context);
    }

    public HomeBottomSheetDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBottomSheetDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_bottom_dialog_view;
    }

    @Override
    public void initChildView(View child) {
        publishCoupLayout = child.findViewById(R.id.publish_coup_layout);
        mAddBabyTitleView = (TextView) child.findViewById(R.id.add_baby_title_view);
        mLocationListLayout = (LinearLayout) child.findViewById(R.id.location_list_layout);
        mPublishView = child.findViewById(R.id.publish);
        mPublishView.setOnClickListener(this);
        child.findViewById(R.id.close).setOnClickListener(this);

        // When community features are off, the whole publish section is hidden, although the
        // publish button's listener stays attached.
        if (BaseApplication.isCommunityOff()) {
            publishCoupLayout.setVisibility(View.GONE);
        } else {
            publishCoupLayout.setVisibility(View.VISIBLE);
        }
    }

    public void initData(String statstics) {
        // isHasBaby is true when ProfileUtil reports pregnancy, and in that case the pregnancy
        // title and arrays are used.
        boolean isHasBaby = ProfileUtil.isPregnant(mContext);
        if (mAddBabyTitleView != null) {
            mAddBabyTitleView.setText(isHasBaby ? "添加孕期记录" : "添加宝宝记录");
        }
        // The null checks make this a no-op if initChildView has not run yet. Each call appends
        // four views without clearing the row, so calling it twice gives eight.
        if (mLocationListLayout != null) {
            int len = isHasBaby ? mPreBabyTool.length : mBabyTool.length;
            for (int i = 0; i < len; i++) {
                MineItemIconView view = new MineItemIconView(getContext(), false);
                if (isHasBaby) {
                    // The first argument is always 4, and the statistics label is passed through
                    // unchanged to every item.
                    view.setLocalData(4, mPreBabyLocalKey[i], mPreBabyTool[i], mPreBabyToolName[i], statstics);
                } else {
                    view.setLocalData(4, mBabyLocalKey[i], mBabyTool[i], mBabyToolName[i], statstics);
                }
                mLocationListLayout.addView(view);
            }
        }
    }

    /**
     * Replays the remembered click through onClick, so the double-click guard and the login check
     * apply again. The remembered click is then cleared, so each stored click is replayed at most
     * once.
     */
    public void intentPager() {
        if (mClickView != null) {
            onClick(mClickView);
        }
        mClickView = null;
    }


    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            switch (v.getId()) {
                case R.id.close:
                    dismiss();
                    break;
                case R.id.publish:
                    // The click is remembered before the login check, so if login is needed the
                    // publish action stays pending for intentPager.
                    mClickView = mPublishView;
                    if (!Util.needLogin(mContext)) {
                        StatisticsUtil.onGioHomeReleaseAdd("快速发布");
                        // The cast requires the dialog to have been created with an Activity
                        // context.
                        RouterUtil.openCoupEdit((Activity) mContext);
                        dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
