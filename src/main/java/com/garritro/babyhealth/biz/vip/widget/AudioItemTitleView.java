/*
 * A header row for an audio list section that shows a title, an optional VIP tag icon and a "more"
 * link. The constructor inflates the layout into this view and caches the three children, and the
 * setters then fill them. setTitleClickData wires the more link so that it opens a skip model and
 * reports click statistics. Each setter first checks its cached view for null, so a layout lacking
 * one of the ids turns that setter into a no-op.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 标题+查看更多
 */

public class AudioItemTitleView extends BaseRelativeLayout {


    private TextView mTitleView;
    private ImageView mTagView;
    private TextView mMoreView;

    public AudioItemTitleView(Context context) {
        this(context, null);
    }

    public AudioItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The layout is inflated into this view itself, so the children
     * exist before any setter or getter runs.
     */
    public AudioItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.vip_audio_more_item, this);
        mTagView = findViewById(R.id.tag);
        mTitleView = findViewById(R.id.item_title);
        mMoreView = findViewById(R.id.more);
    }

    /**
     * 获取更多点击
     */
    public TextView getMoreView() {
        return mMoreView;
    }

    /**
     * 获取vip标识图标
     */
    public ImageView getTagView() {
        return mTagView;
    }

    /**
     * 获取标题
     */
    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * 设置标题文字
     */
    public void setTitle(String title) {
        if (mTitleView != null)
            mTitleView.setText(title);
    }

    /**
     * 显示默认的vip标识
     */
    public void showDefaultVipTagView() {

        // Loads the bundled vip_tag drawable through ImageUtil and then makes the tag visible;
        // until this runs the tag keeps whatever visibility the layout gave it.
        if (mTagView != null) {
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.vip_tag), mTagView);
            mTagView.setVisibility(VISIBLE);
        }
    }


    /**
     * 是否显示更多
     */
    public void showOrHideMoreLayout(boolean isVip) {
        if (mMoreView != null) {
            // The more link shows when isVip is true. Otherwise it is GONE, so it is removed from
            // the layout rather than just hidden, and VdsAgent is told of each change so its view
            // tracking stays in step.
            int visibility = isVip ? VISIBLE : GONE;
            mMoreView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mMoreView, visibility);
        }

    }

    public void setTitleClickData(SkipModel skipModel, final String eventId, String gioEventId) {

        // A null skipModel sets no listener, so any listener set by an earlier call stays in
        // place.
        if (skipModel != null && mMoreView != null) {
            mMoreView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                // The skip opens before the events are logged, and each event is sent only when
                // its own id is non-empty, so either statistic can be left out alone.
                if (getContext() != null) {
                    ComponentModelUtil.openSkip(getContext(), skipModel);//跳转
                    if (!TextUtils.isEmpty(eventId)) {//统计事件
                        StatisticsUtil.onEvent(getContext(), eventId, "免费领查看更多点击");
                    }
                    if (!TextUtils.isEmpty(gioEventId)) {//gio统计事件
                        StatisticsUtil.onGioEvent(new GIOInfo(gioEventId));
                    }
                }

            }));

        }

    }
}
