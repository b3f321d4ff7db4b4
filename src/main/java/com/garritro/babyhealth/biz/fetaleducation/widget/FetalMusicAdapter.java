/*
 * Binds music entries into list rows and marks the row for the pregnancy day computed when the
 * adapter is built. That row gets a highlighted card, a "today" label in place of the week label
 * and full vertical padding, and the rows for the day before and after get full padding on the
 * side facing it. Entries flagged as playing get a different title style and an animated
 * indicator. Sizes are read once from resources and screen metrics in the constructor and reused
 * for every row.
 */
package com.garritro.babyhealth.biz.fetaleducation.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.BabyDateUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FetalMusicAdapter extends BaseRefreshAdapter<MusicInfo> {

    /**
     * Captured once at construction; rows compare their day value against it, so it keeps that
     * value for as long as the adapter lives.
     */
    private int pregnantDays;

    private int maxTitleWidth;

    private int horizontalPadding;

    private int verticalPadding;

    private int halfVerticalPadding;

    public FetalMusicAdapter(Context context) {
        super(context);
        this.pregnantDays = BabyDateUtil.getPregnantDays();
        // Screen width minus 141 dp, in pixels; e.g. a 1080-pixel-wide screen at density 3 gives
        // 1080 - 423 = 657.
        maxTitleWidth = (int) (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDisplayMetrics().density * 141);
        horizontalPadding = (int) context.getResources().getDimension(R.dimen.fetal_music_item_padding_horizontal);
        verticalPadding = (int) context.getResources().getDimension(R.dimen.fetal_music_item_padding_vertical);
        // Integer division, so an odd padding rounds down, e.g. 15 gives 7.
        halfVerticalPadding = verticalPadding / 2;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        com.garritro.babyhealth.biz.fetaleducation.widget.FetalMusicAdapter.ViewHolder holder;
        // Only new rows are inflated and have their child lookups cached in a holder on the view's
        // tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fetal_music_item, parent, false);
            holder = new com.garritro.babyhealth.biz.fetaleducation.widget.FetalMusicAdapter.ViewHolder();
            holder.layout = convertView.findViewById(R.id.fetal_music_item_layout);
            holder.prenatalWeeks = (TextView) convertView.findViewById(R.id.prenatal_weeks);
            holder.playingFlag = (ImageView) convertView.findViewById(R.id.playing_flag);
            holder.todayView = (TextView) convertView.findViewById(R.id.today);
            holder.title = (BaseTextView) convertView.findViewById(R.id.title);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (com.garritro.babyhealth.biz.fetaleducation.widget.FetalMusicAdapter.ViewHolder) convertView.getTag();
        }

        MusicInfo item = getItem(position);

        if (item != null) {
            holder.title.setText(item.getTitle());
            // Each state is set in both branches because recycled rows keep whatever style the
            // previous item left.
            if (item.isPlaying()) {
                holder.title.setTextAppearance(R.style.text_color_c8);
            } else {
                holder.title.setTextAppearance(R.style.text_color_c6);
            }
            holder.title.setMaxWidth(maxTitleWidth);
            holder.timeView.setText(item.getDurationStr());
            holder.prenatalWeeks.setText(item.getGestationWeekAndDay());
            if (pregnantDays == item.getDayTime()) {
                holder.layout.setBackgroundResource(R.drawable.cur_baby_card_bg);
                holder.todayView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.todayView, View.VISIBLE);
                // INVISIBLE rather than GONE keeps the week label's space, so the row does not
                // shift when the today label takes its place.
                holder.prenatalWeeks.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.prenatalWeeks, View.INVISIBLE);
            } else {
                holder.layout.setBackgroundResource(R.color.c3);
                holder.todayView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.todayView, View.GONE);
                holder.prenatalWeeks.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.prenatalWeeks, View.VISIBLE);
            }

            // With vertical padding 20 and half 10: the current day gets 20 top and bottom, the
            // next day 20 top and 10 bottom, the previous day 10 top and 20 bottom, and all other
            // rows 10 and 10.
            if (pregnantDays == item.getDayTime()) {
                holder.layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            } else if (pregnantDays + 1 == item.getDayTime()) {
                holder.layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, halfVerticalPadding);
            } else if (pregnantDays - 1 == item.getDayTime()) {
                holder.layout.setPadding(horizontalPadding, halfVerticalPadding, horizontalPadding, verticalPadding);
            } else {
                holder.layout.setPadding(horizontalPadding, halfVerticalPadding, horizontalPadding, halfVerticalPadding);
            }

            // The indicator is hidden and its animation stopped on every bind so a recycled row
            // does not keep animating for a non-playing item; with no background it stays hidden
            // even for the playing entry.
            holder.playingFlag.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.playingFlag.getBackground();
            if (animationDrawable != null) {
                animationDrawable.stop();
                if (item.isPlaying()) {
                    holder.playingFlag.setVisibility(View.VISIBLE);
                    animationDrawable.start();
                }
            }
        }

        return convertView;
    }

    /**
     * Caches a row's child views so rebinding does not repeat findViewById.
     */
    static class ViewHolder {
        TextView prenatalWeeks;
        ImageView playingFlag;
        TextView todayView;
        BaseTextView title;
        TextView timeView;
        View layout;
    }

}
