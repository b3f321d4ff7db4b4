/*
 * Shows UcTimerData records grouped into rows, one row per inner list of groups. Each bind clears
 * the row's content layout and adds a fresh UcTimerItemView for every record in the group, passing
 * the group and record indexes. The first record of a group supplies the header's date and
 * month-age texts, and the header is hidden when that record's start time falls on the current
 * day. getItem and getItemId carry no data, so rows are told apart only by position.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.record.UcTimerData;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class UcTimerAdapter extends BaseAdapter {

    private Context context;
    /**
     * The outer list holds the rows and each inner list holds one row's records, read in order. It
     * is held by reference.
     */
    private List<List<UcTimerData>> groups;

    public UcTimerAdapter(Context context, List<List<UcTimerData>> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return Util.getCount(groups);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView ==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.uc_timer_item_view, parent, false);
            holder = new ViewHolder();
            ViewHolder.setHeaderLayout(holder, (RelativeLayout) convertView.findViewById(R.id.item_header_layout));
            ViewHolder.setDateView(holder, (TextView) convertView.findViewById(R.id.uc_date_view));
            ViewHolder.setWeekView(holder, (TextView) convertView.findViewById(R.id.uc_week_view));
            ViewHolder.setContentLayout(holder, (LinearLayout) convertView.findViewById(R.id.item_content_layout));
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still holds the previous group's item views; clearing first keeps them
        // from piling up under the new ones.
        ViewHolder.getContentLayout(holder).removeAllViews();
        List<UcTimerData> recordsList = groups.get(position);
        // For an empty group the content stays empty and the header keeps whatever visibility and
        // text the recycled row had.
        if (Util.getCount(recordsList) > 0) {
            long startTimeTime = recordsList.get(0).getStartTime();
            String dateText = recordsList.get(0).getDataTime();
            String week = recordsList.get(0).getMonthAge();
            // Example: a group whose first start time is earlier today gets no header, while one
            // from yesterday shows its date and month-age texts.
            if (DateTimeUtil.isSameDay(startTimeTime, DateTimeUtil.getCurrentTimestamp())) {
                ViewHolder.getHeaderLayout(holder).setVisibility(View.GONE) ;
                VdsAgent.onSetViewVisibility(ViewHolder.getHeaderLayout(holder), View.GONE);
            } else {
                ViewHolder.getHeaderLayout(holder).setVisibility(View.VISIBLE) ;
                VdsAgent.onSetViewVisibility(ViewHolder.getHeaderLayout(holder), View.VISIBLE);
                // Null or empty texts are written as empty strings so a recycled header never
                // keeps another group's date.
                ViewHolder.getDateView(holder).setText(TextUtils.isEmpty(dateText) ? "" : dateText);
                ViewHolder.getWeekView(holder).setText(TextUtils.isEmpty(week) ? "" : week);
            }
            for (int i = 0; i < recordsList.size(); i++) {
                // Item views are created anew on every bind rather than reused, so the work grows
                // with group size each time a row is shown.
                UcTimerItemView itemView = new UcTimerItemView(context);
                itemView.setData(position, i, recordsList.get(i));
                ViewHolder.getContentLayout(holder).addView(itemView);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        private RelativeLayout headerLayout;

        private TextView dateView;
        private TextView weekView;
        private LinearLayout contentLayout;


        private static LinearLayout getContentLayout(ViewHolder holder) {
            return holder.contentLayout;
        }

        private static RelativeLayout getHeaderLayout(ViewHolder holder) {
            return holder.headerLayout;
        }

        private static TextView getDateView(ViewHolder holder) {
            return holder.dateView;
        }


        private static TextView getWeekView(ViewHolder holder) {
            return holder.weekView;
        }


        private static void setContentLayout(ViewHolder holder, LinearLayout contentLayout) {
            holder.contentLayout = contentLayout;
        }

        private static void setHeaderLayout(ViewHolder holder, RelativeLayout headerLayout) {
            holder.headerLayout = headerLayout;
        }

        private static void setDateView(ViewHolder holder, TextView dateView) {
            holder.dateView = dateView;
        }


        private static void setWeekView(ViewHolder holder, TextView weekView) {
            holder.weekView = weekView;
        }

    }
}
