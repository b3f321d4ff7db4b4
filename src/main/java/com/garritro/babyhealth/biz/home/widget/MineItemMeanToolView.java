/*
 * A single tile in a horizontally scrolling tool row, showing a round icon and a title. When
 * tapped, it hands its stored type, event label and data to MineItemHelper.skipHomeTool. The
 * constructor inflates the layout and pads its content so that four slots span the screen width.
 * setNetWorkData then stores the data and fills the icon and title.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 滑动式内容区域block
 */

public class MineItemMeanToolView extends BaseLinearLayout implements View.OnClickListener {

    private int mType;
    private HomeIndexData.HomeToolListData mNetWorkData;
    private String mStatisticEventStr;
    private Context mContext;


    private CircleImageView mIconView;
    private TextView        mTitleView;

    public MineItemMeanToolView(Context context) {
        super(context);
        mContext = getContext();
        setOrientation(VERTICAL);
        setClickable(true);
        setOnClickListener(this);
        initView();
    }

    private void initView(){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.mine_scroll_tool_item_view, null);
        if(contentView != null) {
            LinearLayout contentLayout = contentView.findViewById(R.id.content_layout);
            int screenWidth = ScreenUtil.getScreenWidth(mContext);
            int itemWidth = mContext.getResources().getDimensionPixelSize(R.dimen.mine_scroll_margin);
            // The width left after subtracting mine_scroll_margin is split into four slots. The
            // side padding then centres a block of mine_scroll_item_width in each slot. Example: a
            // 1080 px screen with dimensions of 40 and 180 gives a slot of 260, so (260 - 180) / 2
            // = 40 goes on each side.
            int gap = (screenWidth - itemWidth)/4;
            int gap2 = mContext.getResources().getDimensionPixelSize(R.dimen.mine_scroll_item_width);
            UIUtil.setLinearLayoutParams(contentLayout, (gap - gap2)/2, 0, (gap - gap2)/2, 0);
            mIconView = contentView.findViewById(R.id.icon_view);
            mTitleView = contentView.findViewById(R.id.title_view);
        }
        addView(contentView);
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Rapid repeated taps are dropped before navigation.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        MineItemHelper.skipHomeTool(mContext, mType, mStatisticEventStr, mNetWorkData);
    }

    public void setNetWorkData(int type, String statisticEvent, HomeIndexData.HomeToolListData data){
        // The fields are stored even when data is null, so a tap still calls skipHomeTool, with a
        // null data argument.
        mNetWorkData = data;
        mType = type;
        mStatisticEventStr = statisticEvent;
        if(data != null){
            if(mIconView != null){
                // Passes 44 dp converted to pixels and halved; at density 3 that is 132 / 2 = 66.
                ImageUtil.displayRoundImage(mNetWorkData.getIconUrl(), mIconView, Util.dpToPixel(mContext,44) /2, R.drawable.tool_def_bg);
            }
            // An empty name keeps the existing title.
            if(mTitleView != null && !TextUtils.isEmpty(mNetWorkData.getName())){
                mTitleView.setText(mNetWorkData.getName());
            }
        }
    }
}
