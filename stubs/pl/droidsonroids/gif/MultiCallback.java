/* Stand-in for android-gif-drawable (its native decoder can't load on this host): only the members this app calls; GIFs decode with android.graphics. */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/** One drawable's callback handed on to several views (weakly held), so each redraws its frames. */
public class MultiCallback implements Drawable.Callback {
    private final CopyOnWriteArrayList<WeakReference<Drawable.Callback>> callbacks = new CopyOnWriteArrayList<>();

    public void addView(Drawable.Callback callback) {
        for (WeakReference<Drawable.Callback> ref : callbacks) {
            if (ref.get() == null) callbacks.remove(ref);
            else if (ref.get() == callback) return;
        }
        callbacks.add(new WeakReference<>(callback));
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        for (WeakReference<Drawable.Callback> ref : callbacks) {
            Drawable.Callback c = ref.get();
            if (c == null) callbacks.remove(ref);
            else c.invalidateDrawable(who);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        for (WeakReference<Drawable.Callback> ref : callbacks) {
            Drawable.Callback c = ref.get();
            if (c != null) c.scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        for (WeakReference<Drawable.Callback> ref : callbacks) {
            Drawable.Callback c = ref.get();
            if (c != null) c.unscheduleDrawable(who, what);
        }
    }
}
