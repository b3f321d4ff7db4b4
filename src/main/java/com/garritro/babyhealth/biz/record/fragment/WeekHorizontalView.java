/*
 * Shows a horizontally scrolling row of day labels that fade with distance from a highlighted
 * centre day. initAdapterWithData installs an adapter over the given day list.
 * updateCenterPosition then records which position is highlighted and rebinds all items, and each
 * bind styles its label by its distance from that position. Tapping a day with a non-negative
 * index smooth-scrolls to it.
 */
package com.garritro.babyhealth.biz.record.fragment;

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

/**
 * 周 顶部
 */

public class WeekHorizontalView extends HorizontalCenterRecyclerView {

    private WeekAdapter adapter;
    /**
     * Adapter position of the highlighted day, read in every bind to pick the text style and the
     * alpha.
     */
    private int centerPosition = 0;

    public WeekHorizontalView(Context context) {
        super(context);
    }

    public WeekHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initAdapterWithData(List<TimeDayInfo> datas) {
        adapter = new WeekAdapter(getContext(), datas);
        setAdapter(adapter);
    }

    /**
     * Rebinds every item, because the style and alpha of each one depend on its distance from the
     * new centre.
     */
    public void updateCenterPosition(int centerPosition) {
        this.centerPosition = centerPosition;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    private class WeekAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Alpha by distance from the centre: 0 gives 1.0, 1 gives 0.6, 2 gives 0.4 and 3 gives
         * 0.2; e.g. position 5 with centre 3 gets 0.4.
         */
        private float[] alphas = new float[]{1.0f, 0.6f, 0.4f, 0.2f};

        private Context context;
        private List<TimeDayInfo> days;

        public WeekAdapter(Context context, List<TimeDayInfo> days) {
            this.context = context;
            this.days = days;
        }

        private TimeDayInfo getItem(int position) {
            return Util.getItem(days, position);
        }

        private void onDayClick(TimeDayInfo dayInfo, int position, View view) {
            // Days with a negative index ignore taps; scroll errors are printed and swallowed.
            if (dayInfo.getIndex() >= 0) {
                try {
                    smoothScrollToPosition(position);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder.getDayInfoTv() != null) {
                TimeDayInfo info = getItem(position);
                if (info != null) {
                    holder.getDayInfoTv().setText(info.getDayStr());
                    holder.getDayInfoTv().setTextAppearance(position == centerPosition ? R.style.color_c6_4a : R.style.color_c21);
                    int number = Math.abs(position - centerPosition);
                    // Days 4 or more away from the centre get the layout's default alpha back.
                    if (number < alphas.length) {
                        holder.getDayInfoTv().setAlpha(alphas[number]);
                    } else {
                        holder.getDayInfoTv().setAlpha(holder.defaultAlpha);
                    }
                    // The listener keeps this bind's position; the rebind on every centre change
                    // replaces it.
                    holder.getDayInfoTv().setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
                        onDayClick(info, position, view);
                    }));
                }
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.week_item_layout, parent, false));
        }

        @Override
        public int getItemCount() {
            return Util.getCount(days);
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private BaseTextView dayInfoTv;
        private float defaultAlpha;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dayInfoTv = itemView.findViewById(R.id.day_info);
            // Read before any bind changes it, so it is the layout's own alpha, used to reset
            // recycled holders that were faded.
            defaultAlpha = dayInfoTv.getAlpha();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dayInfoTv.getLayoutParams();
            if (params != null) {
                Context context = itemView.getContext();

                // Fits seven days across the screen minus 33dp per side; at 1080px with 1dp = 3px
                // that is (1080 - 198) / 7 = 126px.
                params.width = (ScreenUtil.getScreenWidth(context) - 2 * Util.dpToPixel(context, 33)) / 7;
            }
        }

        public BaseTextView getDayInfoTv() {
            return dayInfoTv;
        }
    }
}
