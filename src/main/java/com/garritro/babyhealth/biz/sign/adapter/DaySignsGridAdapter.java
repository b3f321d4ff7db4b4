/*
 * Lists day sign records grouped into sections. Each row shows the month and year of its first
 * bean above a nested grid of that section's beans. Each row builds a new DaySignAdapter for its
 * grid and wraps its click callback, so a position inside one grid becomes a position across the
 * whole flattened bean list before the outer listener receives it.
 */
package com.garritro.babyhealth.biz.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.DaySignApi;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;

public class DaySignsGridAdapter extends BaseRefreshAdapter<DaySignApi.DaySignList> {

    /**
     * May be null, in which case grid clicks are ignored.
     */
    private DaySignAdapter.DaySignClickListener listener;

    public DaySignsGridAdapter(Context context, DaySignAdapter.DaySignClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getContentView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_day_signs_grid_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.dayRowLayout = (RelativeLayout) convertView.findViewById(R.id.day_rl);
            viewHolder.monthView = (TextView) convertView.findViewById(R.id.signs_month_tv);
            viewHolder.yearView = (TextView) convertView.findViewById(R.id.signs_year_tv);
            viewHolder.gridView = (CompleteGridView) convertView.findViewById(R.id.signs_grid_items);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DaySignApi.DaySignList item = getItem(position);
        // A null section or an empty one leaves the row's recycled header and grid unchanged.
        if (item != null && Util.getCount(item.getDaySignBeans()) > 0) {
            DaySignApi.DaySignBean bean = Util.getItem(item.getDaySignBeans(), 0);
            // The header uses only the first bean's timestamp. A timestamp of zero or less hides
            // the header row.
            if (bean.getFeedbackAt() > 0) {
                viewHolder.monthView.setText(DateTimeUtil.format("MM", bean.getFeedbackAt()));
                viewHolder.yearView.setText(DateTimeUtil.format("yyyy", bean.getFeedbackAt()) + "");
                viewHolder.dayRowLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dayRowLayout.setVisibility(View.GONE);
            }
            DaySignAdapter signAdapter = new DaySignAdapter(context, position, item.getDaySignBeans(), new DaySignAdapter.DaySignClickListener() {
                @Override
                public void onDaySignClick(int gridPosition, int position) {
                    if (listener != null) {
                        // Converts the in-grid position to a flat index. For example, with
                        // sections of 7 and 5 beans, tapping the third bean (position 2) in
                        // section 1 gives 7 + 2 = 9.
                        listener.onDaySignClick(gridPosition, countBeansBefore(gridPosition) + position);
                    }
                }
            });
            viewHolder.gridView.setAdapter(signAdapter);

        }
        return convertView;
    }

    /**
     * Adds up the bean counts of all sections before gridPosition, counting null sections as zero.
     * It walks those sections again on every click.
     */
    private int countBeansBefore(int gridPosition) {
        int count = 0;
        for (int i = 0; i < gridPosition; i++) {
            DaySignApi.DaySignList item = getItem(i);
            if (item != null) {
                count += Util.getCount(item.getDaySignBeans());
            }
        }
        return count;
    }

    static class ViewHolder {
        RelativeLayout dayRowLayout;
        TextView monthView;
        TextView yearView;
        CompleteGridView gridView;
    }
}
