/* Stand-in for android-gif-drawable (its native decoder can't load on this host): only the members this app calls; GIFs decode with android.graphics. */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;
import pl.droidsonroids.gif.transforms.CornerRadiusTransform;
import pl.droidsonroids.gif.transforms.Transform;

/**
 * An animated GIF. The frames are drawn by android.graphics.Movie (the first frame by
 * BitmapFactory where the platform's Movie can't decode); frame count, frame delays and the loop
 * count are read from the GIF's blocks. It starts playing when made and plays its loop count
 * (0: for ever), telling the animation listeners after each loop.
 */
public class GifDrawable extends Drawable implements Animatable {
    /** Delays under 20 ms are played as 100 ms, as browsers do. */
    private static final int MIN_DELAY_MS = 20;
    private static final int DEFAULT_DELAY_MS = 100;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final CopyOnWriteArrayList<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final int width;
    private final int height;
    private final int frames;
    private final int durationMs;
    private Movie movie;
    private Bitmap frame;
    private Canvas frameCanvas;
    private int loopCount;
    private int loopsDone;
    private long startedAt;
    private long playedMs;
    private boolean running;
    private boolean recycled;
    private Transform transform;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long elapsed = elapsedMs();
            while (running && durationMs > 0 && elapsed >= (long) durationMs * (loopsDone + 1)) {
                int finished = loopsDone++;
                if (loopCount > 0 && loopsDone >= loopCount) {
                    playedMs = (long) durationMs * loopsDone;
                    running = false;
                }
                for (AnimationListener l : listeners) l.onAnimationCompleted(finished);
            }
            invalidateSelf();
            // This stub polls every 50 ms rather than scheduling a redraw at each frame's own
            // delay as the library does, so frames show up to 50 ms late and frames shorter than
            // that can be skipped.
            if (running) main.postAtTime(this, SystemClock.uptimeMillis() + DEFAULT_DELAY_MS / 2);
        }
    };

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        this(readAll(res.openRawResource(id)));
    }

    public GifDrawable(String filePath) throws IOException {
        this(new File(filePath));
    }

    public GifDrawable(File file) throws IOException {
        this(readAll(new FileInputStream(file)));
    }

    private GifDrawable(byte[] data) throws IOException {
        Blocks blocks = new Blocks(data);
        width = blocks.width;
        height = blocks.height;
        frames = blocks.frames;
        durationMs = blocks.durationMs;
        loopCount = blocks.loopCount;
        try {
            movie = Movie.decodeByteArray(data, 0, data.length);
        } catch (Throwable e) {
            movie = null;
        }
        if (movie != null && movie.width() > 0 && movie.height() > 0) {
            frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            frameCanvas = new Canvas(frame);
        } else {
            movie = null;
            // Where Movie can't decode the data, this stub keeps only the first frame and draws it
            // still, though timing and loop callbacks run on; the library decodes and plays every
            // frame itself.
            frame = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (frame == null) throw new IOException("GIF can't be decoded");
        }
        start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public void addAnimationListener(AnimationListener listener) {
        if (listener != null) listeners.add(listener);
    }

    /** How often the animation plays (0: for ever). */
    public void setLoopCount(int loopCount) {
        this.loopCount = Math.max(0, loopCount);
    }

    public int getNumberOfFrames() {
        return frames;
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
        if (transform != null) transform.onBoundsChange(getBounds());
        invalidateSelf();
    }

    public Transform getTransform() {
        return transform;
    }

    public void setCornerRadius(float cornerRadius) {
        setTransform(new CornerRadiusTransform(cornerRadius));
    }

    public float getCornerRadius() {
        return transform instanceof CornerRadiusTransform ? ((CornerRadiusTransform) transform).getCornerRadius() : 0;
    }

    /** Stops the animation and frees the frame. */
    public void recycle() {
        stop();
        recycled = true;
        if (frame != null) frame.recycle();
        frame = null;
        movie = null;
    }

    @Override
    public void start() {
        if (running || recycled || frames <= 1 || (loopCount > 0 && loopsDone >= loopCount)) return;
        running = true;
        startedAt = SystemClock.uptimeMillis() - playedMs;
        main.postAtTime(tick, SystemClock.uptimeMillis() + DEFAULT_DELAY_MS / 2);
    }

    @Override
    public void stop() {
        if (!running) return;
        playedMs = elapsedMs();
        running = false;
        main.removeCallbacks(tick);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private long elapsedMs() {
        return running ? SystemClock.uptimeMillis() - startedAt : playedMs;
    }

    @Override
    public void draw(Canvas canvas) {
        if (recycled || frame == null) return;
        if (movie != null) {
            long loopTime = durationMs > 0 ? elapsedMs() % durationMs : 0;
            if (!running && loopsDone > 0 && loopCount > 0 && loopsDone >= loopCount) loopTime = Math.max(0, durationMs - 1);
            frameCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            movie.setTime((int) loopTime);
            movie.draw(frameCanvas, 0, 0);
        }
        if (transform != null) {
            transform.onDraw(canvas, paint, frame);
        } else {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (transform != null) transform.onBoundsChange(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The GIF's block structure: screen size, frames, their delays and the loop count. */
    private static final class Blocks {
        final int width;
        final int height;
        int frames;
        int durationMs;
        /** Without a NETSCAPE2.0 loop block a GIF plays once. */
        int loopCount = 1;
        private final byte[] d;
        private int p;

        Blocks(byte[] data) throws IOException {
            d = data;
            if (d.length < 13 || d[0] != 'G' || d[1] != 'I' || d[2] != 'F') throw new IOException("not a GIF");
            width = u16(6);
            height = u16(8);
            int packed = d[10] & 0xff;
            p = 13 + ((packed & 0x80) != 0 ? 3 << ((packed & 7) + 1) : 0);
            int delay = -1;
            while (p < d.length) {
                int b = d[p++] & 0xff;
                if (b == 0x3B) break;
                if (b == 0x21 && p < d.length) {
                    int label = d[p++] & 0xff;
                    if (label == 0xF9 && p + 5 < d.length) {
                        delay = u16(p + 2) * 10;
                        skipSubBlocks();
                    } else if (label == 0xFF && p + 12 < d.length && new String(d, p + 1, 11, "ISO-8859-1").equals("NETSCAPE2.0")) {
                        p += 12;
                        if (p + 3 < d.length && (d[p] & 0xff) == 3 && (d[p + 1] & 0xff) == 1) loopCount = u16(p + 2);
                        skipSubBlocks();
                    } else {
                        skipSubBlocks();
                    }
                } else if (b == 0x2C && p + 9 <= d.length) {
                    int imagePacked = d[p + 8] & 0xff;
                    p += 9 + ((imagePacked & 0x80) != 0 ? 3 << ((imagePacked & 7) + 1) : 0);
                    p++; // LZW minimum code size
                    skipSubBlocks();
                    frames++;
                    durationMs += delay < MIN_DELAY_MS ? DEFAULT_DELAY_MS : delay;
                    delay = -1;
                } else {
                    break;
                }
            }
            if (frames == 0) throw new IOException("GIF has no frame");
        }

        private int u16(int at) {
            return (d[at] & 0xff) | (d[at + 1] & 0xff) << 8;
        }

        private void skipSubBlocks() {
            while (p < d.length) {
                int size = d[p++] & 0xff;
                if (size == 0) return;
                p += size;
            }
        }
    }
}
