/*
 * A horizontal day strip built on HorizontalCenterRecyclerView. initAdapterWithData installs an
 * adapter over a list of TimeDayInfo. updateCenterPosition marks one index as the centre and
 * rebinds every row, so only that day uses the white text style. Tapping a day with a non-negative
 * index smooth-scrolls the list to it. Each cell is sized so seven fit across the screen width
 * inside 33 dp side margins.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.model.TimeDayInfo;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.HorizontalCenterRecyclerView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

public class WeekHorizontalView extends HorizontalCenterRecyclerView {
    private WeekAdapter adapter;

    /**
     * Index drawn highlighted; it starts at 0, so the first day is highlighted until
     * updateCenterPosition is called.
     */
    private int centerPosition = 0;

    public WeekHorizontalView(Context context) {
        super(context);
    }

    public WeekHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekHorizontalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any previous adapter; the adapter keeps the given list reference itself.
     */
    public void initAdapterWithData(List<TimeDayInfo> dayInfoList) {
        adapter = new WeekAdapter(getContext(), dayInfoList);
        setAdapter(adapter);
    }

    /**
     * Rebinds the whole list because both the old and the new centre rows change style; before
     * initAdapterWithData only the value is stored.
     */
    public void updateCenterPosition(int position) {
        this.centerPosition = position;
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    private class WeekAdapter extends Adapter<ViewHolder> {

        private Context context;

        private List<TimeDayInfo> items;

        public WeekAdapter(Context context, List<TimeDayInfo> dataList) {
            this.context = context;
            this.items = dataList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.week_item_layout, parent, false));
        }

        private TimeDayInfo getItem(int position) {
            return Util.getItem(items, position);
        }

        /**
         * Days with a negative index do not scroll; anything thrown while scrolling is printed and
         * then ignored.
         */
        private void scrollToPosition(@NonNull final TimeDayInfo item, final int position, View view) {
            if (item.getIndex() >= 0) {
                try {
                    smoothScrollToPosition(position);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // When getItem yields null, the row keeps whatever a recycled holder last showed.
            if (null != holder.dayView) {
                final TimeDayInfo timeDayInfo = getItem(position);
                if (null != timeDayInfo) {
                    holder.dayView.setTextSize(16);
                    holder.dayView.setText(timeDayInfo.getDayStr());
                    // The centre row gets white text and the others the grey style; this is set on
                    // every bind because holders are recycled.
                    holder.dayView.setTextAppearance(position == centerPosition ? R.style.text_color_white : R.style.text_color_c4_9B);
                    holder.dayView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> scrollToPosition(timeDayInfo, position, v)));
                }
            }
        }

        @Override
        public int getItemCount() {
            return Util.getCount(items);
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private BaseTextView dayView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.day_info);
            dayView.setBackgroundResource(R.color.translucent);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dayView.getLayoutParams();
            if (null != params) {
                Context context = itemView.getContext();
                // Seven columns across the screen minus 33 dp per side: at density 3, with 33 dp
                // as 99 px, a 1080 px width gives (1080 - 99*2)/7 = 126 px.
                params.width = (ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 33) * 2) / 7;
                params.topMargin = Util.dpToPixel(context, 19);
            }
        }
    }
}
