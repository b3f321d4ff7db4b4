/*
 * Sizes a VideoView to a 16:9 portrait shape from either the screen width or the offered height,
 * ignoring the offered width.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.VideoView;

/**
 * 提供全屏效果的视频
 */

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, on a 1080 px wide screen measureHeight is 1920, so an offered height of
        // 1800 gives 1080 × 1920 and an offered height of 2340 gives 1316 × 2340.
        int measureHeight = (int)(metrics.widthPixels * 16f / 9);
        int height = getDefaultSize(0, heightMeasureSpec);
        int width = (int)(height * 9f / 16);
        if(measureHeight > height){
            //按屏幕宽度算出的16:9高度更高时，使用屏幕宽度和该高度
            setMeasuredDimension(metrics.widthPixels, measureHeight);
            return;
        }
        setMeasuredDimension(width, height);
    }
}
