/* Stand-in for android-gif-drawable (its native decoder can't load on this host): only the members this app calls; GIFs decode with android.graphics. */
package pl.droidsonroids.gif.transforms;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

/** Draws the frame scaled to the bounds with rounded corners. */
public class CornerRadiusTransform implements Transform {
    private final RectF dstRect = new RectF();
    private final Matrix matrix = new Matrix();
    private float cornerRadius;

    public CornerRadiusTransform(float cornerRadius) {
        setCornerRadius(cornerRadius);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = Math.max(0, cornerRadius);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        dstRect.set(bounds);
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, Bitmap buffer) {
        if (buffer == null || buffer.getWidth() <= 0 || buffer.getHeight() <= 0) return;
        if (cornerRadius == 0) {
            canvas.drawBitmap(buffer, null, dstRect, paint);
            return;
        }
        BitmapShader shader = new BitmapShader(buffer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        matrix.setScale(dstRect.width() / buffer.getWidth(), dstRect.height() / buffer.getHeight());
        matrix.postTranslate(dstRect.left, dstRect.top);
        shader.setLocalMatrix(matrix);
        Shader previous = paint.getShader();
        paint.setShader(shader);
        canvas.drawRoundRect(dstRect, cornerRadius, cornerRadius, paint);
        paint.setShader(previous);
    }
}
