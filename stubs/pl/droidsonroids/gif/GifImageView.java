/* Stand-in for android-gif-drawable (its native decoder can't load on this host): only the members this app calls; GIFs decode with android.graphics. */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import java.io.IOException;

/** An ImageView whose GIF resources (image or background) play as a GifDrawable. */
public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageResource(int resId) {
        GifDrawable gif = gifOf(resId);
        if (gif != null) setImageDrawable(gif); else super.setImageResource(resId);
    }

    @Override
    public void setBackgroundResource(int resId) {
        GifDrawable gif = gifOf(resId);
        if (gif != null) setBackground(gif); else super.setBackgroundResource(resId);
    }

    /** The resource as a GIF, or null when it is none (another kind of drawable). */
    private GifDrawable gifOf(int resId) {
        if (resId == 0) return null;
        try {
            return new GifDrawable(getResources(), resId);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
