/*
 * Title row for a membership-zone section. The constructor inflates the layout and keeps the tag
 * image, title and "more" views, which callers can reach through getters. setTitleClickData wires
 * the "more" view to open a jump and log events. showDefaultVipTagView shows a fixed tag image,
 * and showOrHideMoreLayout toggles the "more" view.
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
 * 会员专区子项标题控件
 */
public class VipZoneItemTitleView extends BaseRelativeLayout {

    /**
     * Found by id right after inflation; each method checks them for null before use.
     */
    private TextView mTitleView;
    private TextView mMoreView;
    private ImageView mTagView;

    public VipZoneItemTitleView(Context context) {
        this(context, null);
    }

    public VipZoneItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipZoneItemTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.layout_item_vipzone_title, this);
        mTagView = findViewById(R.id.tag);
        mTitleView = findViewById(R.id.item_title);
        mMoreView = findViewById(R.id.more);
    }

    public TextView getMoreView() {
        return mMoreView;
    }

    public ImageView getTagView() {
        return mTagView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public void setTitle(String title) {
        if (null != mTitleView) {
            mTitleView.setText(title);
        }
    }

    /**
     * A null skipModel leaves any earlier listener on the "more" view in place. On click the jump
     * opens first, then each event is logged only when its name is non-empty; the umeng event
     * carries a fixed label.
     */
    public void setTitleClickData(final SkipModel skipModel, final String umengEvent, final String gioEvent) {
        if (null != skipModel && null != mMoreView) {
            mMoreView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                if (null != getContext()) {
                    ComponentModelUtil.openSkip(getContext(), skipModel);
                    if (!TextUtils.isEmpty(umengEvent)) {
                        StatisticsUtil.onEvent(getContext(), umengEvent, "免费领查看更多点击");
                    }
                    if (!TextUtils.isEmpty(gioEvent)) {
                        StatisticsUtil.onGioEvent(new GIOInfo(gioEvent));
                    }
                }
            }));
        }
    }

    /**
     * Only sets the image and makes it visible; nothing here hides the tag again.
     */
    public void showDefaultVipTagView() {
        if (null != mTagView) {
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.vip_tag), mTagView);
            mTagView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no space; the change is also reported
     * to VdsAgent.
     */
    public void showOrHideMoreLayout(boolean show) {
        if (null != mMoreView) {
            int visibility = show ? VISIBLE : GONE;
            mMoreView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mMoreView, visibility);
        }
    }

}
