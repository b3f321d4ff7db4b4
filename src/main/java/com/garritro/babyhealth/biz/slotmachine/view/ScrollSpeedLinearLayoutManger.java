/*
 * Linear layout manager whose smooth scrolls to a position center the target view and run at a
 * per-pixel time taken from the speed field. The two setters change that field, and the next
 * smoothScrollToPosition call uses the new value.
 */
package com.garritro.babyhealth.biz.slotmachine.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private Context context;
    /**
     * The initial value gives 0.03 divided by density milliseconds per pixel.
     */
    private float speed = 0.03f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final RecyclerView.SmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                    }

                    // centers the target view inside the box
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // With a box from 0 to 1000 and a view from 200 to 300, the centers are
                        // 500 and 250, so the view moves by 250. snapPreference is ignored.
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The result is milliseconds per pixel, so a larger speed field scrolls
                        // more slowly.
                        return ScrollSpeedLinearLayoutManger.this.speed / displayMetrics.density;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public void setSlowSpeed() {
        this.speed = context.getResources().getDisplayMetrics().density * 0.03f;
    }

    public void setFastSpeed() {
        // After the later division by density this leaves 0.6 ms per pixel, twenty times the 0.03
        // set by setSlowSpeed. A 1000 pixel scroll then takes about 600 ms.
        this.speed = context.getResources().getDisplayMetrics().density * 0.6f;
    }
}
