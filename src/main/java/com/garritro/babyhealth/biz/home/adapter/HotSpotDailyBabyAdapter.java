/*
 * Binds daily hot-spot entries into a refreshable list, one screen-wide card per entry. Each card
 * gets an optional year-month header, shown only where the month changes from the previous entry,
 * and an optional title. The card size is computed once in the constructor and applied only when a
 * row view is first inflated. A tap on the card image goes through one shared listener, which
 * reads the position stored in the image's tag and opens the knowledge detail for that entry with
 * a "daily" refer tag.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sxiaoyuanzirc.GetHotSpot;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.DateView;
import com.garritro.lib.ui.view.RollingBallView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 首页Daily小宝宝Adapter
 */
public class HotSpotDailyBabyAdapter extends BaseRefreshAdapter<GetHotSpot.DailyInfo> {

    /**
     * Card width in pixels, set in the constructor to the screen width minus 30dp.
     */
    private int itemWidth = 0;

    private int itemHeight = 0;

    private boolean showTitle = false;

    private boolean showYearMonth = false;

    static class ViewHolder {

        TextView yearMonth;

        ImageView bg;

        DateView date;

        TextView title;

        RollingBallView heads;
    }

    public HotSpotDailyBabyAdapter(Context context, boolean showTitle, boolean showYearMonth) {
        super(context);
        // This list shows no empty-state tip.
        setEmptyTipEnabled(false);
        this.showTitle = showTitle;
        this.showYearMonth = showYearMonth;
        itemWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 30);
        // Keeps a 345:225 aspect ratio with integer division. For example, a 1080 px screen at
        // density 3 gives 1080 - 90 = 990 wide and 990 * 225 / 345 = 645 high.
        itemHeight = itemWidth * 225 / 345;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        HotSpotDailyBabyAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hotspot_daily_baby_item, parent, false);
            holder = new HotSpotDailyBabyAdapter.ViewHolder();
            // The size is applied only to freshly inflated rows, and recycled rows keep it, so
            // changing itemWidth after construction would not resize existing rows.
            UIUtil.setRelativeLayoutParams(convertView.findViewById(R.id.hotspot_daily_item_bg_layout), itemWidth, itemHeight);
            holder.yearMonth = (TextView) convertView.findViewById(R.id.hotspot_daily_item_year_month);
            holder.bg = (ImageView) convertView.findViewById(R.id.hotspot_daily_item_bg);
            holder.date = (DateView) convertView.findViewById(R.id.hotspot_daily_item_date);
            holder.title = (TextView) convertView.findViewById(R.id.hotspot_daily_item_title);
            holder.heads = (RollingBallView) convertView.findViewById(R.id.hotspot_daily_item_heads);
            convertView.setTag(holder);
        } else {
            holder = (HotSpotDailyBabyAdapter.ViewHolder) convertView.getTag();
        }

        GetHotSpot.DailyInfo sleepInfo = getItem(position);
        if (sleepInfo != null) {
            if (showYearMonth) {
                // The header text is compared as formatted month strings, not raw times. For
                // example, items sent in May, May, April show a header at positions 0 and 2 only.
                String curYearMonth = DateTimeUtil.getYearAndMonthChese(sleepInfo.getSendTime());
                if (position > 0) {
                    String preYearMonth = DateTimeUtil.getYearAndMonthChese(getItem(position - 1).getSendTime());
                    if (curYearMonth.equals(preYearMonth)) {
                        // Visibility is set in every branch because a recycled row may carry the
                        // previous row's state.
                        holder.yearMonth.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.yearMonth, View.GONE);
                    } else {
                        holder.yearMonth.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.yearMonth, View.VISIBLE);
                        holder.yearMonth.setText(curYearMonth);
                    }
                } else {
                    holder.yearMonth.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.yearMonth, View.VISIBLE);
                    holder.yearMonth.setText(curYearMonth);
                }
            } else {
                holder.yearMonth.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.yearMonth, View.GONE);
            }
            ImageUtil.displayImage(sleepInfo.getSmallImg(), holder.bg);
            // Stores the position so the single shared click listener can find the item this card
            // shows.
            holder.bg.setTag(position);
            holder.bg.setOnClickListener(itemClickListener);
            holder.date.setDate(sleepInfo.getSendTime());
            if (showTitle) {
                holder.title.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.title, View.VISIBLE);
                holder.title.setText(sleepInfo.getTitle());
            } else {
                holder.title.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.title, View.GONE);
            }
            holder.heads.init(sleepInfo.getUsers(), false);
        }

        return convertView;
    }

    /**
     * Shared by all cards. It reports the click to tracking first, then drops fast repeat clicks,
     * then resolves the item from the view's tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            StatisticsUtil.onClick(view);
            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }
            if (view.getTag() != null) {
                // The tag holds the Integer position that getContentView set on the image.
                int position = (int) view.getTag();
                GetHotSpot.DailyInfo dailyInfo = getItem(position);
                if (dailyInfo != null) {
                    RouterUtil.openKnowledgeDetailWithRefer(context, String.valueOf(dailyInfo.getKnowledgeId()), position, "daily");
                }
            }
        }
    };
}
