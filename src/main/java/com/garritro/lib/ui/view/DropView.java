/*
 * A pull-to-refresh header that draws a drop of water stretching as the user drags. setOffsetY
 * maps the pull distance to the height of the inner WaterView, keeping its bottom fixed so it
 * grows upward. playResetAnimation and playRefreshAnimation both shrink it back and play the same
 * two rock animations 100 ms apart in opposite orders; the refresh one also shows the progress
 * bar. WaterView draws a circle at the top and, once it is taller than it is wide, a smaller
 * circle at the bottom joined by a tapering path.
 */
package com.garritro.lib.ui.view;

import com.garritro.lib.ui.view.BaseRelativeLayout;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UIUtil;

public class DropView extends BaseRelativeLayout {
    private static final String TAG = DropView.class.getSimpleName();

    private WaterView waterView;

    private ProgressBar progressBar;

    private int dropHeight;
    private int padding;
    private int waterWidth;
    private int pullLimit;

    public DropView(Context context) {
        this(context, null, 0);
    }

    public DropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.widget_drop_view, this);

        waterView = (WaterView) findViewById(R.id.drop_view_water);

        progressBar = (ProgressBar) findViewById(R.id.drop_view_progress);

        dropHeight = (int) getResources().getDimension(R.dimen.widget_drop_height);

        waterWidth = (int) getResources().getDimension(R.dimen.widget_drop_water_width);

        pullLimit = Math.abs((int) getResources().getDimension(R.dimen.record_main_header_pull_limit));

        padding = (int) getResources().getDimension(R.dimen.widget_drop_padding);
    }

    private void updateWaterLevel(int level) {
        int width = waterWidth;
        // Maps level 0..pullLimit linearly to a height of waterWidth..maxHeight. Example: width
        // 40, max 100, limit 200 and level 100 give 100 * 60 / 200 + 40 = 70. Levels past
        // pullLimit keep growing beyond maxHeight, and integer division truncates.
        int height = level * (waterView.getMaxHeight() - width) / pullLimit + width;

        int leftPadding = padding;
        // This top offset puts the view's bottom at dropHeight - padding, so extra height extends
        // upward.
        int topPadding = dropHeight - padding - height;
        UIUtil.setRelativeLayoutParams(waterView, width, height, leftPadding, topPadding, 0, 0);

        waterView.invalidate();
    }

    public void setOffsetY(int offsetY) {
        // Only the distance matters; a negative offset from an upward drag gives the same level as
        // its positive value.
        updateWaterLevel(Math.abs(offsetY));
    }

    public void playResetAnimation() {
        LogUtil.i(TAG, "reset");

        updateWaterLevel(0);

        progressBar.setVisibility(INVISIBLE);

        final Animation rockAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.widget_drop_view_rock);
        Animation rock_animation_a = AnimationUtils.loadAnimation(getContext(), R.anim.widget_drop_view_rock1);

        waterView.startAnimation(rock_animation_a);

        // A view holds one animation at a time, so the second replaces the first after 100 ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                waterView.startAnimation(rockAnimation);
            }
        }, 100);
    }

    public void playRefreshAnimation() {
        LogUtil.i(TAG, "refreshing");

        updateWaterLevel(0);
        progressBar.setVisibility(VISIBLE);

        final Animation rockAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.widget_drop_view_rock);
        final Animation rock_animation_a = AnimationUtils.loadAnimation(getContext(), R.anim.widget_drop_view_rock1);

        // The same pair as the reset animation, started in the opposite order.
        waterView.startAnimation(rockAnimation);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                waterView.startAnimation(rock_animation_a);
            }
        }, 100);
    }

    public static class WaterView extends BaseView {
        /**
         * A field initializer runs after the super constructor, so getResources() is already
         * available here.
         */
        private int maxHeight = Math.abs((int) getResources().getDimension(R.dimen.widget_drop_water_max_height));

        private Paint paint = new Paint();

        private RectF waterRect;
        private RectF bubbleRect;
        private Path waterPath;

        public WaterView(Context context) {
            this(context, null, 0);
        }

        public WaterView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.record_main_line));

            waterRect = new RectF();
            bubbleRect = new RectF();
            waterPath = new Path();
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            try {
                super.onLayout(changed, l, t, r, b);

                int width = r - l;
                int height = b - t;
                // The top circle fills the full width, in a width-by-width square from the top.
                waterRect.set(0, 0, width, width);

                int centerX = width / 2;
                int deltaHeight = height - width;
                if (deltaHeight > 0) {
                    // Half-width of the bottom circle. It shrinks as the stretch grows, from about
                    // centerX / 2 + 2 near no stretch down to 2 at maxHeight. Example: width 40
                    // (centerX 20), maxHeight 100 and deltaHeight 50 give (50 * 20 / 100) / 2 + 2
                    // = 7.
                    int offsetX = (maxHeight - deltaHeight) * centerX / maxHeight / 2 + 2;

                    // The bottom circle, of diameter 2 * offsetX, sits on the bottom edge, centred
                    // horizontally.
                    bubbleRect.set(centerX - offsetX, height - offsetX * 2, centerX + offsetX, height);

                    waterPath.reset();
                    // A trapezoid from the top circle's horizontal diameter (y = centerX) down to
                    // the middle of the bottom circle, joining the two shapes.
                    waterPath.moveTo(0, centerX);
                    waterPath.lineTo(getWidth(), centerX);
                    waterPath.lineTo(centerX + offsetX, getHeight() - offsetX);
                    waterPath.lineTo(centerX - offsetX, getHeight() - offsetX);
                    waterPath.lineTo(0, centerX);
                }
            } catch (Throwable e) {
                // Errors in layout or drawing are logged and swallowed, so a bad size does not
                // throw out of the view.
                LogUtil.e(TAG, "onLayout e[" + e + "]");
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            try {
                int deltaHeight = getHeight() - getWidth();
                canvas.drawOval(waterRect, paint);
                // The bubble and its joining path are drawn only when the view is stretched;
                // otherwise only the top circle appears.
                if (deltaHeight > 0) {
                    canvas.drawOval(bubbleRect, paint);
                    canvas.drawPath(waterPath, paint);
                }
            } catch (Throwable e) {
                LogUtil.e(TAG, "onDraw e[" + e + "]");
            }
        }

        public int getMaxHeight() {
            return maxHeight;
        }
    }
}
