/*
 * Lazily inflated user-info strip that shows up to four identity tag images. initChildView binds
 * four fixed image slots and hides the title. initTags then fills the slots in list order, wiring
 * a click to the tag's skip model when one is present. Every call first hides all slots, so tags
 * from an earlier, longer list do not stay visible.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class UserTagView extends BaseLazyLinearlayout {
    private BaseTextView mTitleView;
    private ImageView mIdentifyView1;
    private ImageView mIdentifyView2;
    private ImageView mIdentifyView3;
    private ImageView mIdentifyView4;
    /**
     * The four identity views in slot order. initTags relies on this having exactly four entries
     * and returns early if it is null.
     */
    private ImageView[] mTagViews;

    public UserTagView(Context context) {
        super(context);
    }

    public UserTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.common_user_info;
    }


    /**
     * Each slot is checked separately, so a layout missing one of them does not stop the others
     * from hiding.
     */
    public void hideIdentifyViews() {
        if (mIdentifyView1 != null)
            mIdentifyView1.setVisibility(View.GONE);
        if (mIdentifyView2 != null)
            mIdentifyView2.setVisibility(View.GONE);
        if (mIdentifyView3 != null)
            mIdentifyView3.setVisibility(View.GONE);
        if (mIdentifyView4 != null)
            mIdentifyView4.setVisibility(View.GONE);
    }

    @Override
    public void initChildView(View view) {
        if (view != null) {
            mTitleView = (BaseTextView) findViewById(R.id.tv_title);
            mTitleView.setVisibility(GONE);
            // VdsAgent reports the visibility change to the GrowingIO SDK, which is why each
            // setVisibility here is paired with it.
            VdsAgent.onSetViewVisibility(mTitleView, GONE);
            mIdentifyView1 = (ImageView) findViewById(R.id.identity1);
            mIdentifyView2 = (ImageView) findViewById(R.id.identity2);
            mIdentifyView3 = (ImageView) findViewById(R.id.identity3);
            mIdentifyView4 = (ImageView) findViewById(R.id.identity4);
            mTagViews = new ImageView[]{mIdentifyView1, mIdentifyView2, mIdentifyView3, mIdentifyView4};
        }
    }

    public void initTags(List<GetHomeFeeds.LabListData> tags) {
        if (mTagViews == null || mTagViews.length != 4) {
            return;
        }
        if (Util.getCount(tags) > 0) {
            int tagCount = tags.size();
            // Extra tags are dropped: six tags fill the four slots with the first four.
            if (tagCount > mTagViews.length) {
                tagCount = mTagViews.length;
            }
            hideIdentifyViews();
            for (int i = 0; i < tagCount; i++) {
                 // Declared final so the click listener below can capture the tag for its event
                 // name and skip target.
                 final GetHomeFeeds.LabListData labData = tags.get(i);
                 ImageUtil.displayImage(labData.getUrl(), mTagViews[i]);
                 mTagViews[i].setVisibility(View.VISIBLE);
                // A slot is clickable only when its tag has a non-empty skip model. Otherwise the
                // old listener is cleared and clicks are turned off, so a reused slot does not
                // keep a previous tag's target.
                if (!TextUtils.isEmpty(labData.getSkipModel())) {
                    mTagViews[i].setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                        @Override
                        public void onClickWithoutDoubleCheck(View v) {
                            StatisticsUtil.onEvent(mContext, "identity_tag", labData.getName() + "标签点击");
                            ComponentModelUtil.openSkipFromJson(mContext, labData.getSkipModel());
                        }
                    }));
                } else {
                    mTagViews[i].setOnClickListener(null);
                    mTagViews[i].setClickable(false);
                }
            }
            // The whole view is made visible only when at least one tag exists. The empty branch
            // hides the slots but leaves this view's own visibility unchanged.
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        } else {
            hideIdentifyViews();
        }

    }

}
