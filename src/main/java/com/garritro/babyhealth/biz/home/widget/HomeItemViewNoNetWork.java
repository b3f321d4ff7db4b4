/*
 * Reuses DyNetworkView as a home feed item: it adds the feed item methods, paints the root view
 * with color c3 and takes nothing from feed data.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.lib.ui.dys.widget.DyNetworkView;

public class HomeItemViewNoNetWork extends DyNetworkView implements HomeItemViewBase {

    public HomeItemViewNoNetWork(Context context) {
        super(context);
    }

    public HomeItemViewNoNetWork(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewNoNetWork(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initChildView(View chilView) {
        // The superclass sets up its own children first; the root lookup follows and is skipped
        // when no view with id root exists.
        super.initChildView(chilView);
        View rootView = findViewById(R.id.root);
        if(rootView != null)
            rootView.setBackgroundResource(R.color.c3);
    }

    @Override
    public void setData(GetHomeFeeds.FeedItemListData itemListData) {

    }

    @Override
    public void setFrom(String from) {
        HomeItemViewHelper.setItemText(this,from);
    }

    @Override
    public void showOrHideCloseView(boolean show) {
        HomeItemViewHelper.setItemSelected(this,show);
    }
}
