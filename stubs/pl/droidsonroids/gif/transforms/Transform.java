/* Stand-in for android-gif-drawable (its native decoder can't load on this host): only the members this app calls; GIFs decode with android.graphics. */
package pl.droidsonroids.gif.transforms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Draws a GifDrawable's current frame in place of the plain scaled drawing. */
public interface Transform {
    void onBoundsChange(Rect bounds);

    void onDraw(Canvas canvas, Paint paint, Bitmap buffer);
}
