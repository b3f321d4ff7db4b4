/*
 * Binds rows of past live sessions into a recycled list. Each row shows a title, lecturer, view
 * count, formatted start time and a rounded, cropped cover. Row spacing and the bottom line depend
 * on position, so both are set on every bind for reused views. A tap opens the live detail with
 * the page type given through setPageType and logs analytics tagged with the source given through
 * setContentSource. Until those setters are called, the values are 0 and null.
 */
package com.garritro.lib.live.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.LiveHistoryApi;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

/**
 * 直播回顾
 */
public class LiveHistoryAdapter extends BaseRefreshAdapter<LiveHistoryApi.LiveHistoryBean> {

    private String contentSource;
    private int pageType;

    public LiveHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_live_history_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = convertView
                    .findViewById(R.id.live_history_title_tv);
            viewHolder.day = convertView
                    .findViewById(R.id.live_history_day_tv);
            viewHolder.hint = convertView
                    .findViewById(R.id.live_history_hint_tv);
            viewHolder.viewCount = convertView
                    .findViewById(R.id.live_history_look_count_tv);
            viewHolder.cover = convertView
                    .findViewById(R.id.live_history_video_iv);
            viewHolder.bottomLine = convertView.findViewById(R.id.history_bottom_line_v);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.title
                .getLayoutParams();
        // The first row gets no top margin and every other row gets 20dp. Both cases are written
        // because a recycled view keeps the margin from its last position.
        int marginTop = position == 0 ? 0 : Util.dpToPixel(context, 20);
        if (layoutParams != null) {
            layoutParams.topMargin = marginTop;
        }

        // The line is hidden only under the last row and set visible otherwise, since a reused
        // view may come from the last row.
        if (position == getCount() - 1) {
            viewHolder.bottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        final LiveHistoryApi.LiveHistoryBean item = getItem(position);
        if (item != null) {
            viewHolder.title.setText(item.getLiveName());
            viewHolder.hint.setText(item.getLiveLecturer());
            // Appending an empty string turns the count into text, so setText does not take a
            // numeric count as a string resource id.
            viewHolder.viewCount.setText(item.getViewCount() + "");
            viewHolder.day.setText(DateTimeUtil.formatPushMsgDate(item.getLiveStartTime()));
            // The cover URL is requested at 280 by 150 dp, converted to pixels for this screen,
            // and drawn with 6dp rounded corners.
            String coverPath = Util.getCropImageUrl(item.getLiveCover(),
                    Util.dpToPixel(context, 280), Util.dpToPixel(context, 150));
            ImageUtil.displayRoundImage(coverPath, viewHolder.cover, Util.dpToPixel(context, 6));
            // A new listener is set on each bind, so a reused view always opens the item it now
            // shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap is counted for statistics. Navigation and the two analytics events
                    // only run when the tap is not a fast double click.
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {

                        RouterUtil.openLiveDetailType(item.getLiveId(), pageType);
                        // The form value is 会员专享 when isVipOnly is true and 普通直播 otherwise.
                        StatisticsUtil.onGioEvent("live_home_review", "form",
                                item.isVipOnly() ? "会员专享" : "普通直播",
                                "contentID", item.getLiveId(),
                                "contenttitle", item.getLiveName(),
                                "content", contentSource);

                        StatisticsUtil.onEvent(context, "live", "直播首页直播回顾点击数");
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Views are looked up once at inflation and cached in the row's tag.
     */
    static class ViewHolder {
        /**
         * 直播封面
         */
        ImageView cover;
        /**
         * 直播回顾标题
         */
        TextView title;
        /**
         * 直播日期
         */
        TextView day;
        /**
         * 直播标题下面的小字
         */
        TextView hint;
        /**
         * 播放量
         */
        TextView viewCount;
        /**
         * 底部分割线
         */
        View bottomLine;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setContentSource(String contentSource) {
        this.contentSource = contentSource;
    }
}
