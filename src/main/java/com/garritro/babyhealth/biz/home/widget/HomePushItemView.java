/*
 * Renders one push entry in the home list and opens the entry's skip target when the row is
 * tapped. getRootViewIds names the layout, and initChildView caches its child views and makes the
 * whole row clickable. setPushItemData binds an entry. It shows each of the title, content, image
 * and time only when the entry has a value for it and hides it otherwise. Only the row at position
 * zero hides its top divider.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetChoicenessReq;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HomePushItemView extends BaseLazyLinearlayout implements View.OnClickListener {

    /**
     * The only position whose top divider is hidden.
     */
    private static final int FIRST_ITEM = 0;
    private View mTopLineView;
    private TextView mPushTitleView;
    private TextView mPushContentView;
    private RoundCornerImageView mPushImageView;
    private TextView mPushTimeView;
    private TextView mTodayTagView;

    /**
     * Set only by setPushItemData with non-null data; onClick does nothing past the statistics
     * event while it is null.
     */
    private GetChoicenessReq.PushListData mPushListData;

    public HomePushItemView(Context context) {
        super(context);
    }

    public HomePushItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePushItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_push_item_view;
    }

    @Override
    public void initChildView(View parent) {
        mTopLineView = parent.findViewById(R.id.top_line_view);

        mPushTitleView = (TextView) parent.findViewById(R.id.push_title_view);
        mPushContentView = (TextView) parent.findViewById(R.id.push_content_view);

        mPushImageView = (RoundCornerImageView) parent.findViewById(R.id.push_image_view);

        mPushTimeView = (TextView) parent.findViewById(R.id.push_time_view);
        mTodayTagView = (TextView) parent.findViewById(R.id.today_tag_view);

        // The listener sits on the row itself, so a tap anywhere in it reaches onClick.
        setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // The event is logged before the null check, so a tap is counted even when no entry is
        // bound.
        StatisticsUtil.onEvent(mContext, "selection", "最新推送点击");
        if (mPushListData == null) {
            return;
        }

        // With a null or empty skip model, the tap only records statistics.
        if (!TextUtils.isEmpty(mPushListData.getSkipModel())) {
            ComponentModelUtil.openSkipFromJson(mContext, mPushListData.getSkipModel());
        }
    }

    /**
     * A null entry leaves the row as it was, including any earlier content.
     */
    public void setPushItemData(int position, GetChoicenessReq.PushListData pushListData) {
        if (pushListData != null) {
            mPushListData = pushListData;
            // The divider is never set back to visible here, so rows at any other position keep
            // whatever visibility the layout gives them.
            if (position == FIRST_ITEM) {
                mTopLineView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mTopLineView, View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(pushListData.getPushTitle())) {
                mPushTitleView.setText(pushListData.getPushTitle());
                mPushTitleView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mPushTitleView, View.VISIBLE);
            } else {
                mPushTitleView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mPushTitleView, View.GONE);
            }

            if (!TextUtils.isEmpty(pushListData.getPushContent())) {
                mPushContentView.setText(pushListData.getPushContent());
                mPushContentView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mPushContentView, View.VISIBLE);
            } else {
                mPushContentView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mPushContentView, View.GONE);
            }

            // The image view is hidden entirely when there is no image URL, rather than keeping a
            // placeholder.
            if (!TextUtils.isEmpty(pushListData.getPushImg())) {
                ImageUtil.displayImage(pushListData.getPushImg(), mPushImageView, R.drawable.load_start);
                mPushImageView.setVisibility(View.VISIBLE);
            } else {
                mPushImageView.setVisibility(View.GONE);
            }

            // A time of zero or less counts as missing. The time view becomes INVISIBLE so it
            // keeps its space, and the today tag is removed.
            if (pushListData.getPushTime() > 0) {
                // Both the time and the today tag are shown first; the branch below hides the tag
                // again for entries that are not from the current day.
                mPushTimeView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mPushTimeView, View.VISIBLE);
                mTodayTagView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTodayTagView, View.VISIBLE);

                // An entry from the same day as now gets the short home-push format with the today
                // tag. Any other day gets date-and-minute formatting and no tag.
                if (DateTimeUtil.isSameDay(pushListData.getPushTime(), DateTimeUtil.getCurrentTimestamp())) {
                    mPushTimeView.setText(DateTimeUtil.getHomePushTimeStamp(pushListData.getPushTime()));
                    mPushTimeView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mPushTimeView, View.VISIBLE);
                } else {
                    mPushTimeView.setText(DateTimeUtil.format("yyyy-MM-dd HH:mm", pushListData.getPushTime()));
                    mTodayTagView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mTodayTagView, View.GONE);
                }

            } else {
                mPushTimeView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mPushTimeView, View.INVISIBLE);
                mTodayTagView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTodayTagView, View.GONE);
            }
        }
    }
}
