/* Stand-in for the video player widget library (io.viva.videoplayer, only partly in the first commit):
   a layout that centres its children. */
package io.viva.videoplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CenterLayout extends FrameLayout {

    public CenterLayout(Context context) {
        super(context);
    }

    public CenterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left, h = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            int l = (w - cw) / 2, t = (h - ch) / 2;
            child.layout(l, t, l + cw, t + ch);
        }
    }
}
