/*
 * Shows one home-screen tool as an icon inside a shimmer frame, with a title below. On tap it logs
 * analytics, records the tool use and opens the tool's skip target. The constructor inflates
 * home_tool_item_view, adds it as a child and makes this whole view the click receiver.
 * setNetWorkData supplies the tool data that onClick later reads. After the skip is opened, an
 * optional OnClickedListener is told which tool was tapped.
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
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.ShimmerLayout;
import com.garritro.lib.util.BaseAbTestUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @ClassName HomeItemToolView
 */
public class HomeItemToolView extends BaseLinearLayout implements View.OnClickListener {

    private Context mContext;

    private HomeIndexData.HomeToolListData mNetWorkData;

    private TextView mTitleView;

    private CircleImageView mIconView;

    private ShimmerLayout mIconLayout;

    private OnClickedListener mOnClickedListener;

    public HomeItemToolView(Context context) {
        super(context);
        this.mContext = getContext();
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the layout root's own layout_ attributes are not
        // applied; addView then attaches it with default params.
        final View toolView = LayoutInflater.from(mContext).inflate(R.layout.home_tool_item_view, null);
        if (toolView != null) {
            mIconLayout = toolView.findViewById(R.id.home_tool_item_icon_layout);
            mIconView = toolView.findViewById(R.id.icon_view);
            mTitleView = toolView.findViewById(R.id.title_view);
        }
        addView(toolView);
    }

    public HomeIndexData.HomeToolListData getViewToolData() {
        return mNetWorkData;
    }

    /**
     * Does nothing until data with a non-empty skip model has been set. A tool whose name equals
     * the literal below logs a different home event from all other tools.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (mNetWorkData != null && !TextUtils.isEmpty(mNetWorkData.getSkipModel())) {
            if (TextUtils.equals(mNetWorkData.getName(),"更多")) {
                StatisticsUtil.onEvent(mContext, EventContants.getHomeEventId(), "更多工具点击");
            } else {
                StatisticsUtil.onEvent(mContext, EventContants.getHomeEventId(), "工具点击");
            }
            StatisticsUtil.onEvent(mContext, "tool", EventContants.getToolEventLabel(1,mNetWorkData.getName()));
            StatisticsUtil.onGioToolEvent(EventContants.getGioToolEventName(1),mNetWorkData.getName());
            StatisticsUtil.onGioHomeTool(mNetWorkData.getName());
            BaseAbTestUtil.track("HomeToolItemClick", 1);
            // The tool use is recorded before the target is opened.
            ToolUtil.updateTool(mContext, mNetWorkData);

            String toolUrl = mNetWorkData.getSkipModel();
            // toolName is the source label passed along with the skip. It stays null by default,
            // gets one label for URLs that RecordToolsUtil treats as home-record skips, and
            // another for URLs containing /task/list. The second check runs last, so it wins when
            // both match.
            String toolName = null;
            if (RecordToolsUtil.isHomeRecordSkip(toolUrl)) {
                toolName = "首页工具";
            }

            if (toolUrl.contains("/task/list")) {
                toolName = "每日任务工具";
            }

            ComponentModelUtil.openSkipFromJsonWithFrom(mContext, toolUrl, toolName);

            // Fired only after every check has passed and the skip has been requested.
            if (mOnClickedListener != null) {
                mOnClickedListener.onToolClicked(mNetWorkData);
            }
        }
    }

    /**
     * Null data clears the stored tool, which disables clicks, but leaves the current icon and
     * title on screen; an empty name also keeps the previous title. tool_def_bg is passed as the
     * image's default drawable.
     */
    public void setNetWorkData(HomeIndexData.HomeToolListData data) {
        mNetWorkData = data;
        if (mNetWorkData != null) {
            if (mIconView != null) {
                ImageUtil.displayImage(mNetWorkData.getIconUrl(), mIconView, R.drawable.tool_def_bg);
            }
            if (mTitleView != null && !TextUtils.isEmpty(mNetWorkData.getName())) {
                mTitleView.setText(mNetWorkData.getName());
            }
        }
    }

    /**
     * 开始闪光动画
     */
    public void startShimmerAnimation() {
        if (null != mIconLayout) {
            mIconLayout.startShimmerAnimation();
        }
    }

    /**
     * Receives the tapped tool's data after a click has gone through onClick's checks and the skip
     * call.
     */
    public interface OnClickedListener {
        void onToolClicked(HomeIndexData.HomeToolListData data);
    }

    /**
     * Only one listener is held; a later call replaces it, and null removes it.
     */
    public void setOnClickedListener(OnClickedListener onClickedListener) {
        this.mOnClickedListener = onClickedListener;
    }
}
