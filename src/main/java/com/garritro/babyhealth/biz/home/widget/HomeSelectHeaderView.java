/*
 * Builds the home selection header, which has a daily-push section and a talent section, each with
 * a "more" link. setSelectHeaderData shows or hides both lists depending on whether a response
 * arrived, then rebuilds them. Push rows are HomePushItemView and talent rows are
 * HomeTalentItemView. Each row gets its index, so only the first hides its top line. Each
 * non-empty rebuild logs one page-view event. Taps on the "more" links open the full lists, after
 * a fast-double-click filter.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetChoicenessReq;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class HomeSelectHeaderView extends BaseLazyLinearlayout implements View.OnClickListener {

    private TextView mMorePush;
    private LinearLayout mPushList;
    private TextView mMoreTalent;
    private RelativeLayout mTalentLayout;
    private LinearLayout mTalentlList;

    public HomeSelectHeaderView(Context context) {
        super(context);
    }

    public HomeSelectHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_select_header_view;
    }

    @Override
    public void initChildView(View parent) {
        // All five fields are set here and used without null checks in setSelectHeaderData and the
        // update methods, so those must not run before initChildView.
        mMorePush = (TextView) parent.findViewById(R.id.more_push);
        mPushList = (LinearLayout) parent.findViewById(R.id.push_list);
        mMoreTalent = (TextView) parent.findViewById(R.id.more_talent);
        mTalentLayout = (RelativeLayout) parent.findViewById(R.id.talent_layout);
        mTalentlList = (LinearLayout) parent.findViewById(R.id.talent_list);

        mMorePush.setOnClickListener(this);
        mMoreTalent.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        // Ids other than the two "more" links fall through and do nothing.
        switch (v.getId()) {
            case R.id.more_push:
                RouterUtil.openDailyPush();
                break;

            case R.id.more_talent:
                RouterUtil.openTalents();
                break;
        }
    }

    /**
     * A null response only hides the two lists. Their old rows stay inside them, and the talent
     * layout's visibility is left as it was.
     */
    public void setSelectHeaderData(GetChoicenessReq.ChoicenessResponse response) {
        if (response != null) {
            // The lists are made visible before their contents are checked, so an empty push list
            // still leaves the push list visible with whatever rows it had.
            mPushList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mPushList, View.VISIBLE);
            mTalentlList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTalentlList, View.VISIBLE);

            updatePushItemView(response.getPushList());
            updateTalentItemView(response.getTalentList());
        } else {
            mPushList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mPushList, View.GONE);
            mTalentlList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTalentlList, View.GONE);
        }
    }

    public void updatePushItemView(List<GetChoicenessReq.PushListData> pushListData) {
        // Only a non-empty list clears and rebuilds the rows. Example: three entries give rows at
        // indexes 0, 1 and 2, and only row 0 hides its top line.
        if (Util.getCount(pushListData) > 0) {
            mPushList.removeAllViews();
            for (int i = 0; i < pushListData.size(); i++) {
                HomePushItemView pushItemView = new HomePushItemView(mContext);
                pushItemView.setPushItemData(i, pushListData.get(i));
                mPushList.addView(pushItemView);
            }

            // Logged once per rebuild, not once per row.
            StatisticsUtil.onEvent(mContext, "selection", "每日推送列表pv");
        }
    }

    public void updateTalentItemView(List<GetChoicenessReq.TalentListData> talentListData) {
        // Unlike the push section, an empty talent list hides the whole talent layout, but it
        // leaves the old rows inside mTalentlList.
        if (Util.getCount(talentListData) > 0) {
            mTalentLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTalentLayout, View.VISIBLE);

            mTalentlList.removeAllViews();
            for (int i = 0; i < talentListData.size(); i++) {
                HomeTalentItemView talentItemView = new HomeTalentItemView(mContext);
                talentItemView.setTalentData(i, talentListData.get(i));
                mTalentlList.addView(talentItemView);
            }
            StatisticsUtil.onEvent(mContext, "selection", "热推达人pv");
        } else {
            if (mTalentLayout != null) {
                mTalentLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTalentLayout, View.GONE);
            }
        }
    }
}
