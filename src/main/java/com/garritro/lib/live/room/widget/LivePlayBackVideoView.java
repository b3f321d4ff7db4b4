/*
 * Video view that measures itself to the video's aspect ratio instead of the default size. Callers
 * give the video size through setWidth and setHeight and choose a mode through setIsFloat and
 * isPortraitScreen, and each takes effect on the next measure pass. Floating mode scales within
 * the measure spec, non-floating portrait mode scales against the real screen size, and every
 * other case uses the parent's default measuring.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;

import io.viva.videoplayer.widget.VideoView;

public class LivePlayBackVideoView extends VideoView {
    private static final String TAG = LivePlayBackVideoView.class.getSimpleName();

    /**
     * Video size in pixels; both stay 0 until set, and any value of zero or less turns off aspect
     * scaling.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Chooses the measure spec as the reference size instead of the real screen size.
     */
    private boolean mIsFloat = false;
    private boolean isPortraitScreen = false;

    public LivePlayBackVideoView(Context context) {
        super(context);
    }

    public LivePlayBackVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LivePlayBackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setIsFloat(boolean isFloat) {
        this.mIsFloat = isFloat;
    }


    public void isPortraitScreen(boolean portraitScreen) {
        isPortraitScreen = portraitScreen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mIsFloat) {
            // The superclass measures first; the dimensions set below then replace its result.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            //全屏竖屏要全屏显示
            if (isPortraitScreen) {
                // In floating portrait mode the view takes the full spec size, whatever the video
                // ratio is.
                setMeasuredDimension(width, height);
            } else {
                int w = mWidth, h = mHeight;
                if (w > 0 && h > 0) {
                    /**
                     * 按照视频显示realWidth*realHight的比例进行缩放显示．
                     */
                    int resizeWidth = width;
                    int resizeHeight = height;

                    // The longer video side fills its spec side; for example, a 1080x1920 spec and
                    // a 1280x720 video give width 1080 and height 720*1080/1280 = 607.5, truncated
                    // to 607.
                    if (w >= h) {
                        resizeWidth = width;
                        resizeHeight = (int) ((float) h * width / w);
                    } else {
                        resizeHeight = height;
                        resizeWidth = (int) ((float) w * height / h);
                    }

                    LogUtil.i(TAG, "onMeasure resizeWidth[" + resizeWidth + "] resizeHeight[" + resizeHeight + "]");
                    //防止缩放比例过大引起显示问题
                    if (resizeHeight > 0 && resizeWidth > 0) {
                        setMeasuredDimension(resizeWidth, resizeHeight);//调用 onMeasure 需要调用 setMeasuredDimension
                    } else {
                        setMeasuredDimension(width, height);
                    }
                } else {
                    setMeasuredDimension(width, height);
                }
            }
        } else if (isPortraitScreen) {
            // This mode ignores the measure spec and scales against the real screen size in
            // floats.
            int w = mWidth, h = mHeight;
            if (w > 0 && h > 0) {
                /**
                 * 按照视频显示realWidth*realHight的比例进行缩放显示．
                 */
                float width = ScreenUtil.getRealWidth(getContext());
                float height = ScreenUtil.getRealHight(getContext());

                int resizeWidth;
                int resizeHeight;

                // For example, a 1080x2340 screen and a 720x1280 video take the else branch:
                // height 2340 and width 720*2340/1280 = 1316.25, truncated to 1316.
                if (w >= h) {
                    resizeWidth = (int) width;
                    resizeHeight = (int) ((h * width) / w);

                } else {
                    resizeHeight = (int) height;
                    //高不变，根据宽高比缩放宽
                    resizeWidth = (int) ((w * height) / h);
                }

                //防止缩放比例过大引起显示问题
                if (resizeWidth > 0 && resizeHeight > 0) {
                    setMeasuredDimension(resizeWidth, resizeHeight);//调用 onMeasure 需要调用 setMeasuredDimension
                }
            } else {
                // Without a known video size, this mode falls back to default measuring.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
