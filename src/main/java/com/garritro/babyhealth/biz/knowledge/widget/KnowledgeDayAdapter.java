/*
 * Adapter for the daily-knowledge list: each row is a card with an age range, an optional
 * corrected-age range, a date and a nested list of that day's knowledge items. Today's date is
 * formatted once when the adapter is built and compared to each row's suit date to pick the card
 * background, swap the date label for the today label, and set padding. A row's padding also
 * depends on whether the item before or after it is today's, so binding looks at both neighbours.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.FindDayKnowledgeReq;
import com.garritro.babyhealth.biz.knowledge.adapter.KnowledgeDayItemAdapter;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class KnowledgeDayAdapter extends BaseRefreshAdapter<FindDayKnowledgeReq.DayKnowledge> {
    /**
     * yyyy-MM-dd string of the day the adapter was created; rows are matched against it as text.
     */
    private String todayDate;

    private Context mContext;

    /**
     * Card padding from resources; halfPadding is used between ordinary cards so two adjacent
     * halves add up to one full padding.
     */
    private int padding;

    private int halfPadding;

    public KnowledgeDayAdapter(Context context) {
        super(context);
        padding = (int) context.getResources().getDimension(R.dimen.fetal_story_item_padding);
        halfPadding = padding / 2;
        mContext = context;
        todayDate = DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp());
    }


    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.task_list_item, parent, false);
            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.task_list_item_layout);
            holder.innerLayout = convertView.findViewById(R.id.task_list_item_inner_layout);
            holder.prenatalWeeks = (TextView) convertView.findViewById(R.id.task_list_item_prenatal_weeks);
            holder.correctedAge = (TextView) convertView.findViewById(R.id.task_list_item_corrected_age);
            holder.todayView = (TextView) convertView.findViewById(R.id.task_list_item_today);
            holder.dateView = (TextView) convertView.findViewById(R.id.task_list_item_date);
            holder.listView = (ListView) convertView.findViewById(R.id.task_list_item_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind, whether the row view is new or recycled.
        holder.prenatalWeeks.setTypeface(Typeface.DEFAULT_BOLD);

        FindDayKnowledgeReq.DayKnowledge dayKnowledge = getItem(position);

        if (null != dayKnowledge) {
            holder.prenatalWeeks.setText( dayKnowledge.getMonthRange());
            // Clearing explicitly matters for recycled views, which would otherwise keep a
            // previous row's text.
            if (TextUtils.isEmpty(dayKnowledge.getPrematureMonthRange())) {
                holder.correctedAge.setText("");
            } else {
                holder.correctedAge.setText( dayKnowledge.getPrematureMonthRange());
            }
            holder.dateView.setText(dayKnowledge.getSuitDate());
            holder.prenatalWeeks.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c5));
            // Today's card gets its own background and shows the today label in place of the date;
            // the date view becomes INVISIBLE rather than GONE, so it still takes its space.
            if (Util.stringEquals(todayDate, dayKnowledge.getSuitDate())) {
                holder.layout.setBackgroundResource(R.drawable.cur_baby_card_bg);
                holder.todayView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.todayView, View.VISIBLE);
                holder.dateView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.dateView, View.INVISIBLE);
            } else {
                holder.layout.setBackgroundResource(R.color.c3);
                holder.todayView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.todayView, View.INVISIBLE);
                holder.dateView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.dateView, View.VISIBLE);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.listView.getLayoutParams();
            // Margins are reset to zero on every bind.
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Padding example with padding 20 and halfPadding 10: today's card gets 20 on all
            // sides; the card after today gets top 20, bottom 10; the card before today gets top
            // 10, bottom 20; any other card gets 10 at top and bottom, so ordinary neighbours sit
            // 20 apart.
            if (Util.stringEquals(todayDate, dayKnowledge.getSuitDate())) {
                holder.layout.setPadding(padding, padding, padding, padding);
            } else {
                // Neighbours come from getItem at position - 1 and position + 1; a null result is
                // treated as no today neighbour.
                FindDayKnowledgeReq.DayKnowledge last = getItem(position - 1);
                if (null != last && Util.stringEquals(todayDate, last.getSuitDate())) {
                    holder.layout.setPadding(padding, padding, padding, halfPadding);
                } else {
                    FindDayKnowledgeReq.DayKnowledge first = getItem(position + 1);
                    if (null != first && Util.stringEquals(todayDate, first.getSuitDate())) {
                        holder.layout.setPadding(padding, halfPadding, padding, padding);
                    } else {
                        holder.layout.setPadding(padding, halfPadding, padding, halfPadding);
                    }
                }
            }

            // A new inner adapter is built on every bind, so the nested list shows this row's
            // items even in a recycled view; its empty tip is turned off.
            KnowledgeDayItemAdapter itemAdapter = new KnowledgeDayItemAdapter(mContext);
            itemAdapter.setEmptyTipEnabled(false);
            itemAdapter.addItems(dayKnowledge.getList());
            holder.listView.setAdapter(itemAdapter);
        }

        return convertView;
    }

    /**
     * Caches a row's views in the row's tag so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        View layout;
        View innerLayout;
        TextView prenatalWeeks;
        TextView correctedAge;
        TextView todayView;
        TextView dateView;
        ListView listView;
    }
}
