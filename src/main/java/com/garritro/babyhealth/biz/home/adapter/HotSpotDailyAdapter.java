/*
 * Shows daily hot-spot knowledge entries as large images with a date, an optional title and
 * optional year-month group headers. Two flags fixed at construction choose whether titles and
 * month headers appear. One click listener serves all rows: each bind tags the image with its
 * position, and a click reads that tag back. It then looks up the item and opens its knowledge
 * detail with the position and a "daily" referrer.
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
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;

public class HotSpotDailyAdapter extends BaseRefreshAdapter<GetHotSpot.DailyInfo> {

    private int imageWidth = 0;

    private int imageHeight = 0;

    private boolean showTitle = false;

	private boolean showMonthHeader = false;

    /**
     * Shared by all rows, so it finds the row from the clicked view's tag rather than from a value
     * captured at bind time.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StatisticsUtil.onClick(v);
            // After the click is recorded for statistics, clicks that ButtonClickUtil counts as
            // fast repeats are ignored.
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                // Skips views whose tag is still null because they were never bound.
                if (null != v.getTag()) {
                    int position = (Integer) v.getTag();

                    GetHotSpot.DailyInfo dailyInfo = getItem(position);
                    if (null != dailyInfo) {
                        RouterUtil.openKnowledgeDetailWithRefer(context, String.valueOf(dailyInfo.getKnowledgeId()), position, "daily");
                    }
                }
            }
        }
    };

    public HotSpotDailyAdapter(Context context, boolean showTitle, boolean showMonthHeader) {
        super(context);
        // Passes false to setEmptyTipEnabled before any data arrives.
        setEmptyTipEnabled(false);

        this.showTitle = showTitle;
        this.showMonthHeader = showMonthHeader;

        // The image is the screen width less 30 dp, with a 58:24 ratio. For example, on a 1080 px
        // screen where 30 dp comes to 90 px, the image is 990 wide by 990 * 24 / 58 = 409 px high.
        imageWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 30);

        imageHeight = imageWidth * 24 / 58;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hotspot_daily_item, parent, false);
            holder = new ViewHolder();
            // The image container is sized once at inflation because every row uses the same size.
            UIUtil.setLinearLayoutParams(convertView.findViewById(R.id.hotspot_daily_item_bg_layout), imageWidth, imageHeight);
            holder.monthHeader = convertView.findViewById(R.id.hotspot_daily_item_year_month);
            holder.bg = convertView.findViewById(R.id.hotspot_daily_item_bg);
            holder.date = convertView.findViewById(R.id.hotspot_daily_item_date);
            holder.title = convertView.findViewById(R.id.hotspot_daily_item_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetHotSpot.DailyInfo item = getItem(position);
        if (item != null) {
			// Headers group rows by the year and month of their send time, which assumes the list
			// is ordered by that time. A header shows on the first row and wherever the month
			// differs from the row above. For example, rows sent in March, March and February show
			// headers on rows 0 and 2.
			if (showMonthHeader) {
				String yearMonth = DateTimeUtil.getYearAndMonthChese(item.getSendTime());
				if (position > 0) {
					GetHotSpot.DailyInfo preason = getItem(position - 1);
					String preYearMonth = DateTimeUtil.getYearAndMonthChese(preason.getSendTime());
					if (yearMonth.equals(preYearMonth)) {
                        holder.monthHeader.setVisibility(View.GONE);
					} else {
                        holder.monthHeader.setVisibility(View.VISIBLE);
						holder.monthHeader.setText(yearMonth);
					}
				} else {
                    holder.monthHeader.setVisibility(View.VISIBLE);
					holder.monthHeader.setText(yearMonth);
				}
			} else {
                holder.monthHeader.setVisibility(View.GONE);
			}

			ImageUtil.displayImage(item.getSmallImg(), holder.bg);
            // Rewritten on every bind so that a recycled image reports its current position when
            // clicked.
            holder.bg.setTag(position);

            holder.bg.setOnClickListener(clickListener);
            holder.date.setDate(item.getSendTime());

            if (showTitle) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(item.getTitle());
            } else {
                holder.title.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
    
	static class ViewHolder {
		TextView monthHeader;
		
		ImageView bg;

		DateView date;

		TextView title;
	}
}
