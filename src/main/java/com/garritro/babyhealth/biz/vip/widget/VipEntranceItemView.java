/*
 * Shows one VIP entrance tile with an icon and a title, filled by setNetWorkData. A tap is first
 * recorded for statistics. Repeated fast taps are then dropped. A tap that passes opens the data's
 * skip JSON and then tells the optional OnClickedListener which tool was tapped.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * vip页面入口界面
 */
public class VipEntranceItemView extends BaseLinearLayout implements View.OnClickListener {

    private HomeIndexData.HomeToolListData mNetWorkData;
    private CircleImageView mIconView;
    private TextView mTitleView;
    private OnClickedListener mOnClickedListener;
    /**
     * Field initialisers run after the super constructor, so getContext() already returns the
     * constructor's context here.
     */
    private Context mContext = getContext();

    public VipEntranceItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setClickable(true);
        setOnClickListener(this);
        initView();
    }


    private void initView() {

        // Inflated with a null root and then added, so the layout's root gets default child layout
        // params from addView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_surprise_entrance_item_view, null);
        if (view != null) {
            mIconView = view.findViewById(R.id.icon_view);
            mTitleView = view.findViewById(R.id.title_view);
        }
        addView(view);
    }

    public HomeIndexData.HomeToolListData getViewToolData() {
        return mNetWorkData;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Statistics are recorded before the double-click check, so even dropped taps are
        // reported.
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // Without data or with an empty skip string, nothing opens and the listener is not called.
        if (mNetWorkData != null && !TextUtils.isEmpty(mNetWorkData.getSkipModel())) {
            ComponentModelUtil.openSkipFromJson(mContext, mNetWorkData.getSkipModel());
            if (mOnClickedListener != null) {
                mOnClickedListener.onToolClicked(mNetWorkData);
            }
        }
    }

    public void setNetWorkData(HomeIndexData.HomeToolListData data) {
        // Null data, or an empty name, leaves the previously shown icon and title in place.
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

    public void setOnClickedListener(OnClickedListener listener) {
        mOnClickedListener = listener;
    }

    /**
     * Called only after a click has passed the double-click check and opened a non-empty skip
     * target.
     */
    public interface OnClickedListener {
        void onToolClicked(HomeIndexData.HomeToolListData data);
    }
}
