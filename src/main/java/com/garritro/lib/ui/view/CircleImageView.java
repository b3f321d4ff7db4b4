/*
 * Keeps a Bitmap copy of whatever drawable is set: init and each setImage override call
 * updateBitmap, which converts getDrawable() through toBitmap and invalidates. onDraw never calls
 * super, so ImageView's own drawing is replaced. It fits the largest centred square into the
 * padded area, strokes the border on that square's edge, and fills a circle inside it with a
 * BitmapShader scaled to cover it.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture cropped to a circle (centre crop), with an optional border
 * ring. Pictures that are not bitmaps are drawn into one first.
 */
public class CircleImageView extends AppCompatImageView {
    private final RectF drawableRect = new RectF();
    private final RectF borderRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int borderColor = Color.WHITE;
    private int borderWidth = 0;

    /**
     * Null when there is no drawable or the conversion failed; in that case only the border, if
     * any, is drawn.
     */
    private Bitmap bitmap;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        borderPaint.setStyle(Paint.Style.STROKE);
        updateBitmap();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    /**
     * Paints the border with a shader (e.g. a gradient) instead of the flat border colour; null
     * goes back to the colour. The border is only drawn while borderWidth > 0.
     */
    public void setBorderShader(Shader shader) {
        borderPaint.setShader(shader);
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }

    private void updateBitmap() {
        bitmap = toBitmap(getDrawable());
        invalidate();
    }

    private static Bitmap toBitmap(Drawable d) {
        if (d == null) {
            return null;
        }
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        try {
            // A ColorDrawable reports no intrinsic size, so it is drawn into a 2x2 bitmap. Other
            // drawables are held to at least 1 px per side, because createBitmap rejects zero or
            // negative sizes.
            int w = d instanceof ColorDrawable ? 2 : Math.max(1, d.getIntrinsicWidth());
            int h = d instanceof ColorDrawable ? 2 : Math.max(1, d.getIntrinsicHeight());
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            d.setBounds(0, 0, w, h);
            d.draw(c);
            return b;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float size = Math.min(w, h);
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        borderRect.set(left, top, left + size, top + size);
        // A stroke is centred on its path, so a radius of (size - borderWidth) / 2 keeps the whole
        // ring inside the square. For example, size 100 and borderWidth 4 give radius 48, and the
        // ring covers 46 to 50 from the centre.
        float borderRadius = (size - borderWidth) / 2f;
        drawableRect.set(borderRect);
        if (borderWidth > 0) {
            // The picture sits inside the full border width. With size 100 and border 4, the
            // square shrinks to 92 px and the radius to 46, which meets the ring's inner edge.
            drawableRect.inset(borderWidth, borderWidth);
        }
        float radius = Math.min(drawableRect.width(), drawableRect.height()) / 2f;

        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            float scale;
            float dx = 0;
            float dy = 0;
            // Compares aspect ratios by cross-multiplying. A bitmap relatively wider than the
            // target is scaled to the target's height and centred horizontally; otherwise it is
            // scaled to the width and centred vertically, so the circle is always covered. For
            // example, a 200x100 bitmap in a 92x92 area gives scale 0.92, a width of 184 and dx
            // -46.
            if (bitmap.getWidth() * drawableRect.height() > drawableRect.width() * bitmap.getHeight()) {
                scale = drawableRect.height() / bitmap.getHeight();
                dx = (drawableRect.width() - bitmap.getWidth() * scale) * 0.5f;
            } else {
                scale = drawableRect.width() / bitmap.getWidth();
                dy = (drawableRect.height() - bitmap.getHeight() * scale) * 0.5f;
            }
            shaderMatrix.reset();
            shaderMatrix.setScale(scale, scale);
            // The translate is post-applied after the scale, so the offsets are in view pixels and
            // place the scaled image at drawableRect's corner.
            shaderMatrix.postTranslate(dx + drawableRect.left, dy + drawableRect.top);
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), radius, bitmapPaint);
        }
        if (borderWidth > 0) {
            // With a shader the paint is kept opaque, so the shader's own colours show.
            borderPaint.setColor(borderPaint.getShader() != null ? Color.BLACK : borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRadius, borderPaint);
        }
    }
}
