/*
 * Renders one tool in a row of tools. setData binds a HomeToolListData to an icon, a title and an
 * optional animated side badge. A click records statistics, moves the tool to the front of the
 * user's recent tools through ToolUtil.updateTool, and then opens the tool's skip model.
 */
package com.garritro.babyhealth.biz.tool.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;

/**
 * 常用工具 item view
 */
public class ToolItemView extends BaseLinearLayout implements View.OnClickListener {
    private Context mContext;
    private ImageView mIconView;
    private TextView mTitleView;
    private TextView mNewToolView;
    private HomeIndexData.HomeToolListData mToolData;

    public ToolItemView(Context context) {
        super(context);
        this.mContext = getContext();
        // Zero width with weight 1 makes every item in a horizontal LinearLayout take an equal
        // share of the row, whatever its content.
        setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout root's own layout params are dropped and
        // addView attaches it with default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_new_item_view, null);
        if (view != null) {
            mIconView = view.findViewById(R.id.icon_view);
            mTitleView = view.findViewById(R.id.title_view);
            mNewToolView = view.findViewById(R.id.new_tool_view);
        }
        addView(view);
    }

    public void setData(HomeIndexData.HomeToolListData data) {
        this.mToolData = data;
        // Null and placeholder entries become INVISIBLE rather than GONE, so the slot still takes
        // its weighted share of the row.
        if (data != null && !data.isPlaceholder()) {
            setVisibility(View.VISIBLE);
            if   (mNewToolView != null) {
                if (TextUtils.isEmpty(mToolData.getSideIconText())) {
                    // The animation is cleared before hiding, so a badge started by an earlier
                    // bind stops when the view is rebound to a tool without side text.
                    mNewToolView.clearAnimation();
                    mNewToolView.setVisibility(View.GONE);
                } else {
                    mNewToolView.setVisibility(View.VISIBLE);
                    mNewToolView.setText(mToolData.getSideIconText());
                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.zoom_0_100_repeat);
                    mNewToolView.setAnimation(anim);
                    anim.start();
                }
            }
            if (mIconView != null) {
                ImageUtil.displayImage(mToolData.getIconUrl(), mIconView, R.drawable.tool_def_bg);
            }
            // An empty name leaves whatever title the view already showed.
            if (mTitleView != null && !TextUtils.isEmpty(mToolData.getName())) {
                mTitleView.setText(mToolData.getName());
            }
        } else {
            setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 工具列表点击事件
     */
    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        // Items without a skip model only get the generic click statistic, and nothing else
        // happens.
        if (mToolData != null && !TextUtils.isEmpty(mToolData.getSkipModel())) {
            StatisticsUtil.onEvent(mContext, "tool", EventContants.getToolEventLabel(2, mToolData.getName()));
            StatisticsUtil.onGioToolEvent(EventContants.getGioToolEventId(2), mToolData.getName());

            // 更新工具列表
            ToolUtil.updateTool(mContext, mToolData);

            String skipModel = mToolData.getSkipModel();

            // The recent list is updated before navigation starts, and the literal is passed to
            // the opener as the from value.
            ComponentModelUtil.openSkipFromJsonWithFrom(mContext, skipModel, "常用工具");
        }
    }
}
