/*
 * Reuses the footer row as the last-read marker. It keeps the footer's height change and swaps in
 * its own two labels.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.api.home.GetHomeFeeds;

/**
 * 这里是上次看的底线
 */
public class HomeItemViewLastRead extends HomeItemViewFooter {
    public HomeItemViewLastRead(Context context) {
        super(context);
    }

    public HomeItemViewLastRead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewLastRead(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Item data is ignored, and the row shows only its fixed labels.
     */
    @Override
    public void setData(GetHomeFeeds.FeedItemListData itemData) {

    }

    @Override
    public void initChildView(View view) {
        // Runs the footer setup first, and that setup's labels are then overwritten here.
        super.initChildView(view);

        setLeftContentView("上次看到这里");
        setRightContentView("点此刷新");
    }
}
