/*
 * A clickable banner image that opens a target described by a skip-model string. The image size is
 * fixed at construction from the screen width. setData later supplies the image URL and the skip
 * model, and the whole view is shown only when there is an image URL. Clicks do nothing until a
 * non-empty skip model is set, and fast repeat clicks are dropped.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class KnowledgeJumpView extends BaseLinearLayout implements View.OnClickListener {

    private RoundCornerImageView mImageView;
    private int mWidth = 0;
    private int mHeight = 0;
    private String mSkipModel;
    private String from;

    public KnowledgeJumpView(Context context) {
        this(context, null);
    }

    public KnowledgeJumpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);

        int screenWidth = ScreenUtil.getScreenWidth(context);
        // The width leaves 30dp of margin, and the height keeps a 345:120 ratio. For example, a
        // 1080px screen at 3x density gives 1080 - 90 = 990 wide and 990 * 120 / 345 = 344 (344.3
        // truncated) high.
        mWidth = screenWidth - ScreenUtil.dip2px(context, 30);
        mHeight = (int) (mWidth * 120f / 345);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.knowledge_detail_jump_item, null);
        mImageView = (RoundCornerImageView) view.findViewById(R.id.knowledge_detail_jump_item_img);
        // The computed size is applied to the image before the inflated layout is added to this
        // view.
        UIUtil.setLinearLayoutParams(mImageView, mWidth, mHeight);
        addView(view);
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // A fast repeat click, or a click with no skip model yet, ends here with no event logged
        // and nothing opened.
        if (ButtonClickUtil.isFastDoubleClick(v) || TextUtils.isEmpty(mSkipModel)) {
            return;
        }
        StatisticsUtil.onEvent(getContext(), "knowledge", EventContants.knowledgeJumpClick());
        // from stays null unless setFrom was called before the click.
        ComponentModelUtil.openSkipFromJsonWithFrom(v.getContext(), mSkipModel, from);
    }

    public void setData(String knowledgeId, String imageUrl, String skipModel) {
        mSkipModel = skipModel;

        // An image URL makes both the image and the whole banner visible again, which undoes an
        // earlier hide on reuse.
        if (!TextUtils.isEmpty(imageUrl) && mImageView != null) {
            ImageUtil.displayImage(imageUrl, mImageView, R.drawable.shape_corner6_witch_c1_bg);
            mImageView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
        } else {
            // With no URL the image and the banner are hidden, so the banner takes no space in its
            // parent.
            if (mImageView != null) {
                mImageView.setVisibility(GONE);
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(this, GONE);
            }
        }

        // Statistics are recorded for any non-null model, even an empty one or one attached to a
        // hidden banner.
        if (mSkipModel != null) {
            StatisticsUtil.setViewContent(this, "KnowledgeJumpView:" + mSkipModel);
            StatisticsUtil.onGioKnowBottom(mSkipModel, knowledgeId);
        }
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
