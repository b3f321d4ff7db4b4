/*
 * Shows a guide card built from DyGuideData: a title, a content line and an action line, on a
 * background tinted from the data's color. Tapping anywhere on the view opens the skip target of
 * the data's "more" item and logs the tap. The log is the push-enable event when guide type is 1
 * and the login event otherwise. initChildView must run before setData, because setData writes
 * into the child views found there. The click handler reads mMoreData and mDyGuideData, which only
 * setData assigns.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.group.DyGuideData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyGuideView extends BaseLazyLinearlayout implements DyItemViewBase {
    private static final String TAG = "DyGuideView";
    private DyGuideData mDyGuideData;
    /**
     * The "more" item. It is shown as the action line, and its skip model is what a click opens.
     * It stays null until the first setData with DyGuideData.
     */
    private DyTextData mMoreData;
    private View mLayout;
    private DyTextView mTitleView;
    private DyTextView mContentView;
    private DyTextView mLoginView;

    @Override
    public int getRootViewIds() {
        return R.layout.dy_guide_item;
    }

    @Override
    public void initChildView(View view) {
        mLayout = view.findViewById(R.id.layout);
        mTitleView = (DyTextView)view.findViewById(R.id.title_view);
        mContentView = (DyTextView)view.findViewById(R.id.content_view);
        mLoginView = (DyTextView)view.findViewById(R.id.login_view);
        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // Clicks do nothing until setData has stored a more item that carries a skip model.
            if(null != mMoreData && null != mMoreData.getSkipModel()) {
                ComponentModelUtil.openSkip(getContext(), mMoreData.getSkipModel());
                String text = mContentView.getText().toString();
                // mDyGuideData is assigned before mMoreData in setData, so it is non-null whenever
                // this branch runs. Guide type 1 logs the push-enable events; any other value logs
                // the login events.
                if(mDyGuideData.getGuideType() == 1) {
                    StatisticsUtil.onEvent(mContext, EventContants.getHomeGuideEventId(), "开push按钮点击");
                    StatisticsUtil.onGioHomeInduce("去开启", text);
                }else {
                    StatisticsUtil.onEvent(mContext, EventContants.getHomeGuideEventId(), "登录按钮点击");
                    StatisticsUtil.onGioHomeInduce("去登录", text);
                }
            }
        }));
    }

    @Override
    public void setData(DyBaseData data) {
        // Null data hides the card, and the GrowingIO agent is told of each visibility change.
        // Data of any other type leaves the view exactly as it was.
        if (null == data) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (data instanceof DyGuideData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            String bgColor = DyHelper.getBgColorText(data.getBg());
            LogUtil.i(TAG, "setData bgColor[" + bgColor + "]");
            // Only a color starting with '#' reaches Color.parseColor, for example "#FFEEDD" tints
            // the existing background. Anything else, including empty, swaps in color resource c2
            // instead of tinting.
            if (!TextUtils.isEmpty(bgColor) && bgColor.startsWith("#")) {
                DrawableCompat.setTint(mLayout.getBackground(),
                        Color.parseColor(bgColor));
            } else {
                mLayout.setBackgroundResource(R.color.c2);
            }

            mDyGuideData = (DyGuideData) data;
            mTitleView.setData(mDyGuideData.getTitle());
            mContentView.setData(mDyGuideData.getContent());
            mMoreData = mDyGuideData.getMore();
            // The action line displays the same more item whose skip model the click opens.
            mLoginView.setData(mMoreData);
        }
    }

    public DyGuideView(Context context) {
        super(context);
    }

    public DyGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
