/*
 * Shows an image inside text: the span starts as a transparent placeholder and, when it has a URL
 * and a TextView, swaps in a bitmap loaded from that URL. draw centres whatever drawable the span
 * holds on the text's vertical midline, and draw gets that drawable through getDrawable, which
 * also starts the load. When a load succeeds, the new drawable is written into ImageSpan's private
 * fields by reflection, picShowed is set and the TextView's text is set again, so the line is
 * measured and drawn once more. The span keeps a reference to the TextView it was built with.
 */
package com.garritro.lib.ui.span;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;

import java.lang.reflect.Field;

public class BaseImageSpan extends ImageSpan {

    private static final String TAG = "BaseImageSpan";

    private String url = null;
    private TextView textView = null;
    /**
     * Set once a loaded bitmap has been installed; until then every getDrawable call that has a
     * URL and a TextView starts another load.
     */
    private boolean picShowed = false;

    public BaseImageSpan(Context context, String url, TextView textView) {
        // The transparent drawable gives the span a size and draws nothing until the remote image
        // arrives.
        super(context, R.drawable.transparent);
        this.url = url;
        this.textView = textView;
    }

    /**
     * Resource-only constructor: url and textView stay null, so getDrawable never loads anything
     * and behaves like ImageSpan.
     */
    public BaseImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    /**
     * 根据行的字体高度计算绘制位置,图片垂直方向上居中显示
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable drawable = getDrawable();

            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // 以文字中线为基准居中
            int transY = ((y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2);

            // Saving and restoring keeps the translation from affecting the rest of the text
            // drawing.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Drawable getDrawable() {
        LogUtil.i(TAG, "getDrawable picShowed[" + picShowed + "] textView[" + textView + "] url[" + url + "]");
        if (!picShowed && null != textView && !TextUtils.isEmpty(url)) {
            ImageUtil.loadImage(url, new ImageUtil.ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view,
                    ImageUtil.LoadingFailType failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    try {

                        // The bitmap is wrapped with the TextView's resources, and its bounds are
                        // set to its intrinsic size, which draw then uses for centring.
                        Resources res = getTextView().getContext().getResources();
                        final Drawable loadedDrawable = new BitmapDrawable(res, loadedImage);
                        loadedDrawable.setBounds(0, 0,loadedDrawable.getIntrinsicWidth(),
                                loadedDrawable.getIntrinsicHeight());
                        try {
                            // Replaces the drawable that ImageSpan hands out from getDrawable with
                            // the loaded one.
                            Field mDrawable = ImageSpan.class.getDeclaredField("mDrawable");
                            mDrawable.setAccessible(true);
                            mDrawable.set(BaseImageSpan.this, loadedDrawable);

                            // Clearing DynamicDrawableSpan's cached reference makes the next size
                            // lookup fetch the new drawable instead of the placeholder.
                            Field mDrawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                            mDrawableRef.setAccessible(true);
                            mDrawableRef.set(BaseImageSpan.this, null);

                            picShowed = true;
                            LogUtil.i(TAG, "onLoadingComplete loadedImage[" + loadedImage + "]");
                            // 重新为TextView设置文本内容,实现动态修改span图片
                            CharSequence text = getTextView().getText();
                            getTextView().setText(text);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();

                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();

                        }

                    } catch (Throwable e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }

                @Override
                public void onProgressUpdate(String imageUri, View view, int current,
                    int total) {

                }
            });
        }

        // Returns the current drawable straight away; the loaded image only appears on a later
        // call after setText.
        return super.getDrawable();
    }

    private TextView getTextView() {
        return this.textView;
    }
}
