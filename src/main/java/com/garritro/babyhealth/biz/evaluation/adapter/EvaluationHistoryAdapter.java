/*
 * Shows one two-line row per evaluation record: the month range formatted by AbilityTypes, then a
 * state line. Rows are built in code and reused only when convertView is a LinearLayout with
 * exactly two children, taken in order as title and state. The state text depends on whether a
 * test was taken, then on whether the record is the current month.
 */
package com.garritro.babyhealth.biz.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.api.evaluation.FindUserQuestion;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityTypes;

import java.util.List;

/**
 * The baby's evaluations, newest first: age range, state (to take now, report ready, missed) and
 * the summary. The list has a header at position 0, so the page maps position p to item p - 1.
 */
public class EvaluationHistoryAdapter extends BaseAdapter {

    private final Context context;
    private final List<FindUserQuestion.historyData> items;

    public EvaluationHistoryAdapter(Context context, List<FindUserQuestion.historyData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public FindUserQuestion.historyData getItem(int position) {
        // No range check here; positions from the list view must stay below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView title;
        TextView state;
        // The child-count check stands in for a holder, so a LinearLayout of another shape is
        // built anew rather than misread.
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
            row = (LinearLayout) convertView;
            title = (TextView) row.getChildAt(0);
            state = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(14);
            row.setPadding(pad, pad, pad, pad);
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(Color.parseColor("#333333"));
            state = new TextView(context);
            state.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            state.setTextColor(Color.parseColor("#999999"));
            row.addView(title);
            row.addView(state);
        }
        FindUserQuestion.historyData data = getItem(position);
        title.setText(AbilityTypes.formatMonthRange(data.getStartMonth(), data.getEndMonth()));
        String text;
        // A taken test wins over the current-month check; a non-null outline is appended after two
        // spaces, a null one adds nothing.
        if (data.isHasTest()) {
            text = "查看测评报告" + (data.getOutLine() == null ? "" : "  " + data.getOutLine());
        } else if (data.isCurrentMonth()) {
            text = "开始测评";
        } else {
            // A record that is neither tested nor in the current month gets the last label.
            text = "已错过";
        }
        state.setText(text);
        return row;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }
}
