/*
 * A single home-screen tool tile with an icon, a title and an optional pulsing side badge, bound
 * from a HomeToolListData by setData. A null or placeholder entry makes the tile INVISIBLE, so it
 * still takes up its slot in the row. A click on a tile with a non-empty skip model logs
 * statistics and A/B events, passes the tool to ToolUtil, then opens the skip target with the
 * home-tools source label. setIconSize and setTextSize let the owner resize the tile after it is
 * built.
 */
package com.garritro.babyhealth.biz.tool.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.BaseAbTestUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;

public class ToolHomeItemView extends BaseLinearLayout implements View.OnClickListener {
    public static final String DEFAULT_COLOR = "#DBE1E7";
    /**
     * Field initialisers run after super(context) returns, so this holds the context given to the
     * constructor. initView depends on that.
     */
    protected Context mContext = getContext();
    protected HomeIndexData.HomeToolListData mToolData;
    private RoundCornerImageView mIconView;
    private TextView mTitleView;
    private TextView mNewToolView;

    public ToolHomeItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);

        initView();
    }

    private void initView() {
        // Inflated with no parent, so the layout root's own params are dropped; it is then added
        // as this view's only child.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.tool_item_view, null);
        if (rootView != null) {
            mIconView = rootView.findViewById(R.id.icon_view);
            mTitleView = rootView.findViewById(R.id.title_view);
            mNewToolView = rootView.findViewById(R.id.new_tool_view);
        }
        addView(rootView);
    }

    private void setToolItemBgColor() {
        try {
            if (null != mToolData) {
                if (!TextUtils.isEmpty(mToolData.getBgColor()) && mToolData.getBgColor().contains("#")) {
                    mToolData.getBgColor();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        // Placeholder tiles, and tools with an empty skip model, get only the generic click
        // statistic and nothing else.
        if(mToolData != null && !TextUtils.isEmpty(mToolData.getSkipModel())) {
            // The position is fixed at 1 for every statistic and A/B track sent below.
            int posotion = 1;
            // The 更多 entry is counted as a more-tools click, and any other name as a plain tool
            // click.
            if (TextUtils.equals(mToolData.getName(), "更多")) {
                StatisticsUtil.onEvent(mContext, EventContants.M0(), "更多工具点击");
            } else {
                StatisticsUtil.onEvent(mContext, EventContants.M0(), "工具点击");
            }
            StatisticsUtil.onEvent(mContext, "tool", EventContants.U0(posotion, mToolData.getName()));
            StatisticsUtil.onGioToolEvent(EventContants.V0(posotion), mToolData.getName());
            StatisticsUtil.onGioHomeTool(mToolData.getName());

            BaseAbTestUtil.track("HomeToolItemClick", posotion);

            ToolUtil.updateTool(mContext, mToolData);

            // Navigation comes last, after all tracking and the ToolUtil update have run.
            String url = mToolData.getSkipModel();
            ComponentModelUtil.openSkipFromJsonWithFrom(mContext, url, "首页工具");
        }
    }
    public void setData(HomeIndexData.HomeToolListData data) {
        mToolData = data;
        // INVISIBLE rather than GONE keeps the empty slot's space, so a short row lines up with
        // full rows.
        if (mToolData != null && !mToolData.isPlaceholder()) {
            setVisibility(VISIBLE);
            if(mNewToolView != null) {
                // An empty badge text also clears any animation left from an earlier binding of
                // this tile.
                if (TextUtils.isEmpty(mToolData.getSideIconText())) {
                    mNewToolView.clearAnimation();
                    mNewToolView.setVisibility(GONE);
                } else {
                    mNewToolView.setVisibility(VISIBLE);
                    mNewToolView.setText(mToolData.getSideIconText());
                    // A fresh animation is loaded for each binding and started on the badge at
                    // once.
                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.zoom_0_100_repeat);
                    mNewToolView.setAnimation(anim);
                    anim.start();
                }
            }

            if(mIconView != null) {
                ImageUtil.displayImage(mToolData.getIconUrl(), mIconView, R.drawable.tool_def_bg);
            }
            // An empty name leaves whatever title text the view already had.
            if(mTitleView != null && !TextUtils.isEmpty(mToolData.getName())) {
                mTitleView.setText(mToolData.getName());
            }

            setToolItemBgColor();
        } else {
            setVisibility(INVISIBLE);
        }
    }

    public void setIconSize(int size) {
        if (null != mIconView) {
            UIUtil.setRelativeLayoutParams(mIconView, size, size);
            // Setting every corner radius to half the size makes the icon a circle; for example,
            // size 96 gives radius 48 on all four corners.
            mIconView.setCornerRadius(size / 2, size / 2, size / 2, size / 2);
        }
    }

    public void setTextSize(int size) {
        if (null != mTitleView) {
            // TextView.setTextSize with a bare number uses sp units.
            mTitleView.setTextSize(size);
        }
    }
}
