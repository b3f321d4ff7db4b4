/*
 * Fills a list with count identical centered tip rows that carry no item data; getItem returns
 * null for every position.
 */
package com.garritro.babyhealth.biz.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shown instead of the evaluation list for a premature baby before its corrected age starts: rows
 * explaining that the evaluation opens at the corrected age.
 */
public class EvaluationPrematureAdapter extends BaseAdapter {

    private final Context context;
    private final int count;

    public EvaluationPrematureAdapter(Context context, int count) {
        this.context = context;
        // Negative counts are clamped to 0, so for example -3 gives an empty list rather than a
        // negative getCount.
        this.count = Math.max(count, 0);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any recycled TextView is reused; padding, gravity, color and text are set again on each
        // call, so those four never carry over from earlier use.
        TextView tip = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 24 dp converted to pixels and truncated; at density 3.0 this is 72 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        tip.setPadding(pad, pad, pad, pad);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.parseColor("#999999"));
        tip.setText("早产宝宝进入矫正月龄后即可开始成长测评");
        return tip;
    }
}
