/*
 * Shows one card for a live broadcast or an upcoming one, built from a DyLiveData. setData stores
 * the item's type, id and data in fields, then sets the background, texts, text color, icon
 * animation and close-button visibility for the running or upcoming state. The two click listeners
 * set up in initChildView read those stored fields when tapped and post events through
 * EventBusUtil. setData uses the child views that initChildView takes from the data binding, so
 * initChildView must run first.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.databinding.DyLiveItemViewBinding;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.dys.event.DyCloseCardEvent;
import com.garritro.lib.ui.dys.event.OpenLiveEvent;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyLiveData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 直播或者预告
 */

public class DyLiveView extends BaseLazyLinearlayout<DyLiveItemViewBinding> implements DyItemViewBase {
    private RelativeLayout mLiveItemView;
    private TextView mLiveStateView;
    private DyMarqueeTextView mLiveTitleView;
    private ImageView mLiveIconView;
    private DyLiveData mDyLiveData;
    /**
     * Holds the icon's frame animation only while a running live is shown. It is stopped and
     * cleared at the start of every setData call.
     */
    private AnimationDrawable mLiveAnimationDrawable;
    /**
     * Type of the bound item, sent in DyCloseCardEvent. Stays null until a DyLiveData is bound, so
     * a close tap before then does nothing.
     */
    private String mCloseType;
    private ImageView mCardCloseView;
    /**
     * Id of the bound item. A card tap is ignored while it is null or empty.
     */
    private String mLiveId;

    public DyLiveView(Context context) {
        super(context);
    }

    public DyLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isUseDataBinding() {
        // The layout is inflated through data binding, so initChildView reads its child views from
        // dataBinding and not from the root view.
        return true;
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_live_item_view;
    }

    @Override
    public void initChildView(View root) {
        mLiveItemView = dataBinding.liveItemView;
        mLiveStateView = dataBinding.liveStateView;
        mLiveTitleView = dataBinding.liveTitleView;
        mLiveIconView = dataBinding.liveIconView;
        mCardCloseView = dataBinding.cardCloseView;
        // A close tap only posts the card's type. Removing the card is left to whoever receives
        // DyCloseCardEvent.
        mCardCloseView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (!TextUtils.isEmpty(mCloseType)) {
                EventBusUtil.post(new DyCloseCardEvent(mCloseType));
            }
        }));
        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (!TextUtils.isEmpty(mLiveId) && mDyLiveData != null) {
                // The position statistic is sent with position 0 before the open event is posted.
                DyHelper.sendPositionStatistics(mContext, 0, mDyLiveData.getTrace(), mDyLiveData);
                // The live type arrives as a string and is converted to an int with Util.parseInt
                // before it goes into the event.
                EventBusUtil.post(new OpenLiveEvent(mLiveId, Util.parseInt(mDyLiveData.getLiveType())));
            }
        }));
    }

    @Override
    public void setData(DyBaseData data) {
        // Stops the previous animation before anything else, so a reused view does not keep
        // animating when the new data is null, of another type, or not running.
        if (mLiveAnimationDrawable != null) {
            mLiveAnimationDrawable.stop();
            mLiveAnimationDrawable = null;
        }
        // Null hides the card. Data that is not a DyLiveData changes nothing, and the fields from
        // the previous binding are kept.
        if (null == data) {
            setVisibility(GONE);
            // Each visibility change is also reported to VdsAgent, right after setVisibility.
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (data instanceof DyLiveData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            mDyLiveData = (DyLiveData) data;
            mCloseType = data.getType();
            mLiveId = data.getId();
            // A running live gets one background drawable and an upcoming one gets another.
            mLiveItemView.setBackgroundResource(mDyLiveData.isLiveRun() ? R.drawable.dy_color_run_live : R.drawable.dy_color_future_live);
            // The state text comes from the name and the title from the value. A null holder and
            // empty text both give "".
            String state = (mDyLiveData.getName() == null
                    || TextUtils.isEmpty(mDyLiveData.getName().getText()))
                    ? "" : mDyLiveData.getName().getText();
            String title = (mDyLiveData.getValue() == null || TextUtils.isEmpty(mDyLiveData.getValue().getText()))
                    ? "" : mDyLiveData.getValue().getText();
            if (mLiveIconView != null) {
                if (mDyLiveData.isLiveRun()) {
                    mLiveIconView.setVisibility(VISIBLE);
                    // Assumes the icon's background is an AnimationDrawable. It is started only
                    // when it is not already running.
                    mLiveAnimationDrawable = (AnimationDrawable) mLiveIconView.getBackground();
                    if (mLiveAnimationDrawable != null && !mLiveAnimationDrawable.isRunning()) {
                        mLiveAnimationDrawable.start();
                    }
                } else {
                    if (mLiveAnimationDrawable != null) {
                        mLiveAnimationDrawable.stop();
                    }
                    mLiveIconView.setVisibility(GONE);
                }
            }
            // isLiveRun picks the state text color as well: one color for running, another for
            // upcoming.
            mLiveStateView.setTextColor(Color.parseColor(mDyLiveData.isLiveRun() ? "#F7B314" : "#55ceac"));
            mLiveStateView.setText(TextUtils.isEmpty(state) ? "" : state);
            mLiveTitleView.setText(TextUtils.isEmpty(title) ? "" : title);
            // The close button shows only for data marked as closable.
            mCardCloseView.setVisibility(mDyLiveData.isCloseAble() ? VISIBLE : GONE);
        }
    }

}
