/*
 * Binds story entries into list rows with week label, date, title, description, a rounded cover
 * image and an optional reader badge. The pregnancy day read in the constructor picks the row
 * styled as today, which gets a highlighted card, a "today" label over the date and an accent week
 * color. The rows for the day before and after get full padding on the side next to it. Each
 * visual state is set in both branches because rows are recycled.
 */
package com.garritro.babyhealth.biz.fetaleducation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.fetal.GetFetalStoryList;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FetalStoryAdapter extends BaseRefreshAdapter<GetFetalStoryList.FetalStoryInfo> {

    private int imageSize;
    private int itemPadding;
    private int halfItemPadding;
    private int pregnantDays;

    public FetalStoryAdapter(Context context) {
        super(context);
        // Size passed when building the cropped cover image URL.
        imageSize = context.getResources().getDimensionPixelSize(R.dimen.fetal_education_image_size);
        itemPadding = (int) context.getResources().getDimension(R.dimen.fetal_story_item_padding);
        // Integer division; an odd padding such as 15 gives 7.
        halfItemPadding = itemPadding / 2;
        pregnantDays = BabyDateUtil.getPregnantDays();
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and their children cached in a holder on the tag; recycled rows
        // take the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fetal_story_item, parent, false);
            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.fetal_story_item_layout);
            holder.innerLayout = convertView.findViewById(R.id.fetal_story_item_inner_layout);
            holder.prenatalWeeks = (TextView) convertView.findViewById(R.id.prenatal_weeks);
            holder.todayView = (TextView) convertView.findViewById(R.id.today);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.statusView = convertView.findViewById(R.id.status_view);
            holder.readerView = (ImageView) convertView.findViewById(R.id.reader);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.descView = (TextView) convertView.findViewById(R.id.desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetFetalStoryList.FetalStoryInfo fetalStoryInfo = getItem(position);

        if (fetalStoryInfo != null) {
            holder.prenatalWeeks.setText(fetalStoryInfo.getGestationWeekAndDay());
            holder.dateView.setText(fetalStoryInfo.getDate());
            holder.titleView.setText(fetalStoryInfo.getTitle());
            holder.descView.setText(fetalStoryInfo.getDesc());
            // Loads the cropped image with 4 dp rounded corners, with the nopicture drawable also
            // passed to the loader.
            ImageUtil.displayRoundImage(Util.getCropImageUrl(fetalStoryInfo.getImage(), imageSize),
                    holder.imageView, Util.dpToPixel(context, 4), R.drawable.nopicture);

            if (pregnantDays == fetalStoryInfo.getDayTime()) {
                holder.layout.setBackgroundResource(R.drawable.cur_baby_card_bg);
                holder.todayView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.todayView, View.VISIBLE);
                holder.dateView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.dateView, View.INVISIBLE);
                holder.prenatalWeeks.setTextColor(context.getResources().getColor(R.color.c8));
            } else {
                holder.layout.setBackgroundResource(R.color.c3);
                // Unlike the music rows, the today label is made INVISIBLE, not GONE, so it keeps
                // its space in the layout.
                holder.todayView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.todayView, View.INVISIBLE);
                holder.dateView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.dateView, View.VISIBLE);
                holder.prenatalWeeks.setTextColor(context.getResources().getColor(R.color.c21));
            }

            // With item padding 24 and half 12: the current day gets 24 on every side, the next
            // day 24 top and 12 bottom, the previous day 12 top and 24 bottom, and other rows 12
            // top and bottom. Horizontal padding is 24 in all four cases.
            if (pregnantDays == fetalStoryInfo.getDayTime()) {
                holder.layout.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
            } else if (pregnantDays + 1 == fetalStoryInfo.getDayTime()) {
                holder.layout.setPadding(itemPadding, itemPadding, itemPadding, halfItemPadding);
            } else if (pregnantDays - 1 == fetalStoryInfo.getDayTime()) {
                holder.layout.setPadding(itemPadding, halfItemPadding, itemPadding, itemPadding);
            } else {
                holder.layout.setPadding(itemPadding, halfItemPadding, itemPadding, halfItemPadding);
            }

            // A reader value of 1 shows the father badge and any other positive value the mother
            // badge; zero or negative hides the status view.
            if (fetalStoryInfo.getReader() > 0) {
                holder.statusView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.statusView, View.VISIBLE);
                ImageUtil.displayImage(ImageUtil.getDrawableResUri(fetalStoryInfo.getReader() == 1 ? R.drawable.reader_father : R.drawable.reader_mother), holder.readerView);
            } else {
                holder.statusView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.statusView, View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Caches a row's child views so rebinding does not repeat findViewById.
     */
    static class ViewHolder {
        View layout;
        View innerLayout;
        TextView prenatalWeeks;
        TextView todayView;
        TextView dateView;
        ImageView imageView;
        View statusView;
        ImageView readerView;
        TextView titleView;
        TextView descView;
    }
}
