/*
 * Lists day-by-day baby change entries and highlights the row whose day value equals the
 * currentDay given at construction. Each entry's date is shown only for days 28 to 280. An
 * optional picture is loaded and opens a single-photo preview when tapped. A single click listener
 * serves every row and reads the picture URL from the clicked view's tag.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetDayChangeReq;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;

import java.util.ArrayList;

public class BabyChangeAdapter extends CommonListAdapter<GetDayChangeReq.DayChangeInfor> {
    /**
     * Day value compared with each entry's getDayTime to pick the highlighted row; the list itself
     * starts empty.
     */
    private int currentDay = 0;

    public BabyChangeAdapter(int currentDay, Context context) {
        super(context, new ArrayList<GetDayChangeReq.DayChangeInfor>());
        this.currentDay = currentDay;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.baby_change_item, null, false);
            holder = new ViewHolder();
            holder.week = (BaseTextView) convertView.findViewById(R.id.week);
            holder.date = (BaseTextView) convertView.findViewById(R.id.date);
            holder.content = (BaseTextView) convertView.findViewById(R.id.content);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetDayChangeReq.DayChangeInfor bean = this.getItem(position);
        if (bean != null) {
            // The range is inclusive: day 28 or 280 shows the date, while day 27 or 281 hides it
            // with INVISIBLE, which keeps its space so the row layout does not shift.
            if (bean.getDayTime() >= 28 && bean.getDayTime() <= 280) {
                holder.date.setVisibility(View.VISIBLE);
            } else {
                holder.week.setTextAppearance(R.style.baby_change_color);
                holder.date.setVisibility(View.INVISIBLE);
            }
            holder.week.setText(bean.getDayTitle());
            holder.date.setText(bean.getDayShow());
            // Both branches style both text views, so a recycled row never keeps the previous
            // entry's highlight.
            if (bean.getDayTime() == currentDay) {
                holder.week.setTextAppearance(R.style.baby_change_color);
                holder.date.setTextAppearance(R.style.baby_change_date_color);
            } else {
                holder.date.setTextAppearance(R.style.color_weak_notice);
                holder.week.setTextAppearance(R.style.color_weak_notice);
            }
            holder.content.setText(bean.getContent());
            holder.image.setVisibility(TextUtils.isEmpty(bean.getUrl())?View.GONE:View.VISIBLE);
            // Only rows with a URL get the tag, the click listener and the image load, with
            // nopicture as the placeholder.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                holder.image.setTag(bean.getUrl());
                holder.image.setOnClickListener(tagClickListener);
                ImageUtil.displayImage(bean.getUrl(), holder.image, R.drawable.nopicture);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        BaseTextView week;
        BaseTextView date;
        BaseTextView content;
        ImageView image;
    }

    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click is reported to statistics before the double-click check, so every tap is
            // counted but fast repeats do not open the preview again.
            StatisticsUtil.onClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                String imageUrl = (String) v.getTag();
                if (!TextUtils.isEmpty(imageUrl))
                    RouterUtil.openPhotoPreviewSingle(imageUrl);
            }
        }
    };
}
