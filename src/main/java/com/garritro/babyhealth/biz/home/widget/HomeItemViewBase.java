/*
 * A contract for home feed item views: they take a feed item, a source label and a flag that shows
 * or hides the close view.
 */
package com.garritro.babyhealth.biz.home.widget;

import com.garritro.babyhealth.api.home.GetHomeFeeds;

/**
 * @Description HomeItemViewBase
 */
public interface HomeItemViewBase {

    void setFrom(String from);

    /**
     * 控制删除视图显隐
     */
    void showOrHideCloseView(boolean visibility);

    void setData(GetHomeFeeds.FeedItemListData data);
}
