/*
 * Shows a topic entry made of a cover image, a title, optional content text and a divider line,
 * inflated into this layout on construction. initData binds one ad item to those views and
 * installs a click listener that skips fast repeated taps, opens the item's skip model and reports
 * it to the optional AdClickListener. The getters expose the inflated children, and the hide and
 * corner methods adjust them after binding.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.google.android.material.internal.BaselineLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 专题样式view
 *
 */

public class SpecialTopicView extends BaselineLayout {

    private RoundCornerImageView mImageView;
    private TextView mTitleView;
    private TextView mContentView;
    private View mLineView;
    /**
     * Read when a click happens, so it can be set before or after initData.
     */
    private AdClickListener mAdClickListener;

    public SpecialTopicView(Context context) {
        this(context, null);
    }

    public SpecialTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attributes and a zero default style, so every
     * path inflates the layout.
     */
    public SpecialTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each field depends on its id in the inflated layout; a missing id leaves that field null,
     * which the hide and corner methods guard against.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_vip_more_recommend, this);
        mImageView = findViewById(R.id.banner);
        mTitleView = findViewById(R.id.banner_title);
        mContentView = findViewById(R.id.banner_content);
        mLineView = findViewById(R.id.line);
    }

    public TextView getContentView() {
        return mContentView;
    }

    public RoundCornerImageView getImageView() {
        return mImageView;
    }

    public View getLineView() {
        return mLineView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public void hideContentView() {
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mContentView, View.GONE);
        }
    }

    public void hideLine() {
        if (mLineView != null) {
            mLineView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLineView, View.GONE);
        }
    }

    /**
     * A null item leaves the views and any earlier listener unchanged; otherwise each call
     * replaces the click listener with one bound to this item and context.
     */
    public void initData(Context context, GetAdList.AdInfo item) {
        if (item != null) {
            mTitleView.setText(item.getTitle());
            // Empty or null content hides the text view and non-empty content shows it again, so
            // rebinding with another item restores it.
            if (TextUtils.isEmpty(item.getContent())) {
                mContentView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mContentView, View.GONE);
            } else {
                mContentView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mContentView, View.VISIBLE);
                mContentView.setText(item.getContent());
            }
            // The cover image loads with color c1 as its placeholder.
            ImageUtil.displayImage(item.getCoverUrl(), mImageView, R.color.c1);
            setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // A rapid second tap returns here, before any navigation or reporting.
                if (ButtonClickUtil.isFastDoubleClick(v)) return;
                if (null != context) {
                    ComponentModelUtil.openSkip(context, item.getAdSkipModel());
                    if (null != mAdClickListener) {
                        // Reports the entity id, title and getSn value, with zero as the last
                        // argument.
                        mAdClickListener.onAdClick(item.getEntityId(),
                                item.getTitle(), item.getSn(), 0);
                    }
                }
            });
        }
    }

    public void setAdClickListener(AdClickListener mAdClickListener) {
        this.mAdClickListener = mAdClickListener;
    }

    public void setCornerRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        if (mImageView != null) {
            mImageView.setCornerRadius(topLeft, topRight, bottomLeft, bottomRight);
        }
    }

}
