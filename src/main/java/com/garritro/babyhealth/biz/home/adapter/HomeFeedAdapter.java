/*
 * Binds home feed items, each drawn by a view that HomeFeedHelper builds for the item's show type.
 * Item views take their data through setData, and coup-type views also receive the source string
 * set by setFrom2. Each bind reports the item's point list through
 * HomeFeedHelper.statisticsByType.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.home.widget.HomeItemViewBase;
import com.garritro.babyhealth.biz.home.widget.HomeItemViewCoup;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.LogUtil;

public class HomeFeedAdapter extends BaseRefreshAdapter<GetHomeFeeds.FeedItemListData> {

    private static final String TAG = "HomeFeedAdapter";

    private String from;

    public HomeFeedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentItemViewType(int position) {
        // Uses the item's show type in place of the base type whenever the item exists.
        int type = super.getContentItemViewType(position);
        GetHomeFeeds.FeedItemListData listData = getItem(position);
        if (null != listData) {
            type = listData.getShowType();
        }
        LogUtil.i(TAG, "getCustomItemViewType result[" + type + "] position[" + position + "]");
        return type;
    }

    @Override
    public int getContentViewTypeCount() {
        // The declared number of content view types; the show types returned above count against
        // it.
        return 20;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        GetHomeFeeds.FeedItemListData listData = getItem(position);
        int type = getItemViewType(position);

        if (convertView == null) {
            // A new item view is built only when no recycled one is available.
            convertView = HomeFeedHelper.createItemView(context, type);
        }

        if (listData != null && convertView instanceof HomeItemViewBase) {

            // The source is passed on only when it is set, and only to coup views.
            if (convertView instanceof HomeItemViewCoup && !TextUtils.isEmpty(from)) {
                ((HomeItemViewCoup) convertView).setFrom(from);
            }

            ((HomeItemViewBase) convertView).setData(listData);

            // The position tag is set only when the view is bound.
            convertView.setTag(position);
            // Reports statistics with type 1 for this item's points on every bind, so a row
            // scrolled back into view reports again.
            HomeFeedHelper.statisticsByType(context, 1, listData.getPointList());
        }

        LogUtil.i(TAG, "getCustomView type[" + type + "] position[" + position + "] convertView[" + convertView + "]");
        return convertView;
    }

    /**
     * 设置来源，传给 HomeItemViewCoup
     *
     * @param from 来源
     */
    public void setFrom2(String from) {
        // Rows already on screen keep their old source; the new one applies from the next bind.
        this.from = from;
    }
}
