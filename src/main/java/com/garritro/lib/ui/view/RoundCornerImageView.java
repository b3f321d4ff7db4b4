/*
 * Draws an image clipped to a rounded rectangle whose four corner radii come from XML attributes,
 * 12 px each by default, or from setCornerRadius. Every draw rebuilds the path from the current
 * size and radii, and setUserRoundCorner switches between those radii and square corners. From API
 * 28 the drawing depends on the drawable: bitmaps are painted through a shader that fills the
 * path, GIFs round themselves and the rest are clipped. Below API 28 the normal image is drawn
 * into an offscreen layer and the area outside the path is erased with mPaint.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garritro.lib.R;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 自定义圆角图片，可设置四个角的圆角半径
 */
public class RoundCornerImageView extends BaseImageView {
    // 默认圆角半径
    private static final int DEFAULT_CORNER_RADIUS = 12;
    // 默认画笔颜色
    private static final int DEFAULT_PAINT_COLOR = Color.argb(255, 255, 255, 255);

    /**
     * Radii in the order Path.addRoundRect reads them: an x and a y radius each for top-left,
     * top-right, bottom-right and bottom-left, kept equal so each corner is circular.
     */
    private float[] mRadiusArray = new float[]{
            0, 0,
            0, 0,
            0, 0,
            0, 0,
    };

    /**
     * Top-left radius from the XML attributes; the GIF branch of onDraw applies this single value
     * to every corner.
     */
    private int mRadius;

    /**
     * Fill paint coloured by the paintColor attribute, opaque white by default; from API 28 it
     * carries the bitmap shader, below it erases the corners.
     */
    private Paint mPaint;

    private PorterDuffXfermode mPorterDuffXfermode;

    private boolean mUseRoundCorner = true;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView, defaultStyle, 0);
        // The defaults are 12 raw pixels, since getDimensionPixelSize returns its default
        // unconverted.
        int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundCornerImageView_topLeftRadius, DEFAULT_CORNER_RADIUS);
        int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundCornerImageView_topRightRadius, DEFAULT_CORNER_RADIUS);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundCornerImageView_bottomLeftRadius, DEFAULT_CORNER_RADIUS);
        int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundCornerImageView_bottomRightRadius, DEFAULT_CORNER_RADIUS);
        int paintColor = typedArray.getColor(R.styleable.RoundCornerImageView_paintColor, DEFAULT_PAINT_COLOR);
        typedArray.recycle();

        mRadius = topLeftRadius;
        initCornerRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(paintColor);

        // Used only below API 28, where the pixels outside the rounded path (the corners) are
        // cleared by mPaint's opaque colour.
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    /**
     * 初始化圆角半径
     */
    private void initCornerRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Arguments come left then right per row, but the array stores bottom-right before
        // bottom-left, so the last two swap here.
        mRadiusArray[0] = mRadiusArray[1] = topLeft;
        mRadiusArray[2] = mRadiusArray[3] = topRight;
        mRadiusArray[4] = mRadiusArray[5] = bottomRight;
        mRadiusArray[6] = mRadiusArray[7] = bottomLeft;
    }

    /**
     * 创建Path
     */
    private Path initPath() {
        Path path = new Path();
        // Rebuilt on every draw so it follows the current size and radii; square while round
        // corners are off, which leaves the stored radii for when they are turned back on.
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, mUseRoundCorner ? mRadiusArray : new float[8], Path.Direction.CW);
        return path;
    }

    public int getRadius() {
        return mRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap srcBitmap = null;

        // On API 28 and up, bitmaps are painted through a shader filling the rounded path, and
        // GIFs round themselves. Any other kind of drawable is drawn clipped to the rounded path.
        // A null drawable draws nothing here.
        if (Build.VERSION.SDK_INT >= 28) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    srcBitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof GifDrawable) {
                    if (!mUseRoundCorner) {
                        ((GifDrawable) drawable).setCornerRadius(0);
                    } else {
                        ((GifDrawable) drawable).setCornerRadius(getRadius());
                    }
                    super.onDraw(canvas);
                    return;
                } else {
                    // Saved and restored so the clip affects only this draw.
                    int save = canvas.save();
                    canvas.clipPath(initPath());
                    super.onDraw(canvas);
                    canvas.restoreToCount(save);
                    return;
                }
            }

            // A BitmapDrawable without a bitmap also leaves srcBitmap null, and then nothing is
            // drawn.
            if (srcBitmap != null) {
                //保存状态
                int save = canvas.save();
                Shader shader;

                ImageView.ScaleType scaleType = getScaleType();
                // Only CENTER_CROP is reproduced; other scale types get the fit-inside scaling
                // below, and the image matrix and padding aren't applied.
                if (ImageView.ScaleType.CENTER_CROP == scaleType) {
                    try {
                        int bitmapWidth = srcBitmap.getWidth();
                        int bitmapHeight = srcBitmap.getHeight();
                        int drawableWidth = getWidth();
                        int drawableHeight = getHeight();

                        float bitmapRatio = bitmapWidth / (float) bitmapHeight;
                        float drawableRatio = drawableWidth / (float) drawableHeight;
                        Bitmap newBitmap;
                        Matrix matrix = new Matrix();
                        // Crops the centred part of the bitmap with the view's aspect ratio and
                        // scales it to the view. Example: a 400 x 200 bitmap in a 100 x 100 view
                        // gives ratios 2 and 1, so newWidth is 200, the crop starts at x 100, and
                        // scale 100 / 200 = 0.5 makes it 100 x 100. A new bitmap is made on each
                        // draw.
                        if (bitmapRatio > drawableRatio) {
                            int newWidth = (int) (bitmapHeight * drawableRatio);
                            int paddingWidth = (bitmapWidth - newWidth) / 2;
                            float radio = drawableHeight / (float) bitmapHeight;
                            matrix.postScale(radio, radio);
                            newBitmap = Bitmap.createBitmap(srcBitmap, paddingWidth, 0, newWidth, bitmapHeight, matrix, true);
                        } else {
                            // The bitmap is relatively taller, so its height is cropped and the
                            // scale matches the view's width.
                            int newHeight = (int) (bitmapWidth / drawableRatio);
                            int paddingHeight = (bitmapHeight - newHeight) / 2;
                            float radio = drawableWidth / (float) bitmapWidth;
                            matrix.postScale(radio, radio);
                            newBitmap = Bitmap.createBitmap(srcBitmap, 0, paddingHeight, bitmapWidth, newHeight, matrix, true);
                        }
                        shader = new BitmapShader(newBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        // Any failure, such as createBitmap rejecting a zero-sized crop while the
                        // view has no size, falls back to the unscaled bitmap.
                        shader = new BitmapShader(srcBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    }
                } else {
                    shader = new BitmapShader(srcBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

                    // Skips the scaling for an empty bitmap, which would divide by zero.
                    if (srcBitmap.getWidth() > 0 && srcBitmap.getHeight() > 0) {
                        float radioWidth = getWidth() * 1.0f / srcBitmap.getWidth();
                        float radioHeight = getHeight() * 1.0f / srcBitmap.getHeight();

                        // The smaller ratio makes the whole bitmap fit, anchored top-left since no
                        // translation is set. Example: a 100 x 100 bitmap in a 200 x 100 view gets
                        // ratios 2 and 1, scales by 1, and CLAMP repeats its right-edge pixels
                        // over the remaining 100 px.
                        float radio = radioWidth < radioHeight ? radioWidth : radioHeight;

                        Matrix matrix = new Matrix();
                        matrix.postScale(radio, radio);
                        shader.setLocalMatrix(matrix);
                    }
                }

                mPaint.setShader(shader);
                // Only pixels inside the path take the shader's colours, which gives the rounded
                // outline.
                canvas.drawPath(initPath(), mPaint);
                //恢复状态
                canvas.restoreToCount(save);
            }
        } else {
            // An offscreen layer, so DST_OUT erases only this view's pixels and not what the
            // parent drew beneath; restoreToCount composites it back.
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            super.onDraw(canvas);
            mPaint.setXfermode(mPorterDuffXfermode);

            Path corners = initPath();
            // The inverse fill covers everything outside the rounded rectangle, that is, the
            // corners.
            corners.setFillType(Path.FillType.INVERSE_WINDING);
            // DST_OUT keeps the destination scaled by one minus the paint's alpha, so an opaque
            // colour clears the corners fully and a translucent one only partly.
            canvas.drawPath(corners, mPaint);
            canvas.restoreToCount(save);
            // Reset so the paint carries no transfer mode into later draws.
            mPaint.setXfermode(null);
        }
    }

    /**
     * 给图片设置圆角，四个参数分别表示图片的四个角
     *
     * @param topLeftRadius     左上角圆角半径
     * @param topRightRadius    右上角圆角半径
     * @param bottomLeftRadius  左下角圆角半径
     * @param bottomRightRadius 右下角圆角半径
     */
    public void setCornerRadius(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // Takes effect on the next redraw, which this call does not request itself.
        initCornerRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
    }

    /**
     * invalidate makes onDraw rebuild the path with or without the radii, which stay stored either
     * way.
     */
    public void setUserRoundCorner(boolean useRoundCorner){
        this.mUseRoundCorner = useRoundCorner;
        invalidate();
    }
}
