/*
 * Shows a two-line card in the home feed from home_push_feed_item_view. initChildView caches the
 * title TextView and the content TextView, and setData copies the feed item's title and text into
 * them. Source text and close-view state are delegated to HomeItemViewHelper.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class HomeItemViewPush extends BaseLazyLinearlayout implements HomeItemViewBase {

    /**
     * Public title and body wording for this card; setData does not read them and takes its text
     * from the item.
     */
    public final static String HOME_FEED_PUSH_TITLE = "妈妈，今天我又长大了一点";
    public final static String HOME_FEED_PUSH_CONTENT = "了解宝宝每日变化，打开消息推送哦";

    private TextView mTitleView;
    private TextView mContentView;

    public HomeItemViewPush(Context context) {
        super(context);
    }

    public HomeItemViewPush(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewPush(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_push_feed_item_view;
    }

    @Override
    public void initChildView(View chilView) {
        mTitleView = chilView.findViewById(R.id.title_view);
        mContentView = chilView.findViewById(R.id.content_view);
    }

    @Override
    public void setFrom(String from) {
        HomeItemViewHelper.setItemText(this,from);
    }

    @Override
    public void showOrHideCloseView(boolean show) {
        HomeItemViewHelper.setItemSelected(this,show);
    }

    @Override
    public void setData(GetHomeFeeds.FeedItemListData itemListData) {
        // Each view is written only when it exists and the item's string is non-empty; otherwise
        // that view keeps whatever text it already had.
        if (itemListData != null){
            if (mTitleView != null && !TextUtils.isEmpty(itemListData.getTitle())) {
                mTitleView.setText(itemListData.getTitle());
            }
            if (mContentView != null && !TextUtils.isEmpty(itemListData.getText())) {
                mContentView.setText(itemListData.getText());
            }
        }
    }
}
