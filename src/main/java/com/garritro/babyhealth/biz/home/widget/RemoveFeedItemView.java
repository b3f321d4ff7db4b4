/*
 * Shows a close icon on a home feed item. Tapping the icon or anywhere on the view opens an
 * InterestedPopWindow for the feed item last passed to setFeedItemData, placed above the icon with
 * its right edge near it. The layout comes from getRootViewIds and its icon is bound in
 * initChildView. Taps do nothing until a feed item is set.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RemoveFeedItemView extends BaseLazyLinearlayout implements View.OnClickListener {

    private ImageView mCloseView;

    private GetHomeFeeds.FeedItemListData mFeedItemListData;

    public RemoveFeedItemView(Context context) {
        super(context);
    }

    public RemoveFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoveFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        // initChildView expects this layout to contain close_view.
        return R.layout.home_remove_feed_item_view;
    }

    @Override
    public void initChildView(View rootView) {
        if (rootView != null) {
            mCloseView = (ImageView) rootView.findViewById(R.id.close_view);
            mCloseView.setOnClickListener(this);
            // The view itself also listens, so a tap anywhere on it behaves like a tap on the
            // icon.
            setOnClickListener(this);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Both analytics hooks run before the double-tap filter, so rejected fast taps are still
        // reported.
        StatisticsUtil.onClick(view);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        if (null != mFeedItemListData) {
            PopupWindow popWindow = new InterestedPopWindow(mContext, mFeedItemListData);
            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size
            // before the popup is shown.
            popWindow.getContentView().measure(0, 0);
            int popupHeight = popWindow.getContentView().getMeasuredHeight();
            int popupWidth = popWindow.getContentView().getMeasuredWidth();
            int[] location = new int[2];
            mCloseView.getLocationOnScreen(location);
            // Offsets are screen pixels. An icon at x 900 and 40 wide, with a popup 300 wide,
            // gives 900 + 20 - 300 + 50 = 670, putting the popup's right edge 50 px right of the
            // icon centre. An icon top at 1200 with a popup 200 high gives 1200 - 200 - 15 = 985,
            // leaving a 15 px gap above the icon.
            int xOffset = location[0] + mCloseView.getWidth() / 2 - popupWidth + 50;
            int yOffset = location[1] - popupHeight - 15;
            popWindow.showAtLocation(mCloseView, Gravity.NO_GRAVITY, xOffset, yOffset);
            // Reports the same show call to the GrowingIO SDK.
            VdsAgent.showAtLocation(popWindow, mCloseView, Gravity.NO_GRAVITY, xOffset, yOffset);
        }
    }

    public void setFeedItemData(GetHomeFeeds.FeedItemListData feedItemListData) {
        // Passing null turns taps into a no-op.
        mFeedItemListData = feedItemListData;
    }
}
