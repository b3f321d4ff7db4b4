/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * A local media file. Its facts and frames are read for real with the platform's
 * MediaMetadataRetriever; anything that cannot be read gives 0 (or a null frame).
 */
public class PLMediaFile {

    private final String path;
    private MediaMetadataRetriever retriever;

    public PLMediaFile(String path) {
        this.path = path;
        try {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            r.setDataSource(path);
            retriever = r;
        } catch (RuntimeException e) {
            retriever = null;
        }
    }

    public String getFilePath() {
        return path;
    }

    private synchronized int intValue(int key) {
        if (retriever == null) {
            return 0;
        }
        try {
            String v = retriever.extractMetadata(key);
            return v != null ? Integer.parseInt(v.trim()) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private synchronized long longValue(int key) {
        if (retriever == null) {
            return 0;
        }
        try {
            String v = retriever.extractMetadata(key);
            return v != null ? Long.parseLong(v.trim()) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public long getDurationMs() {
        return longValue(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoWidth() {
        return intValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return intValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    /** Bit rate of the file (bits per second). */
    public int getVideoBitrate() {
        return intValue(MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    public int getVideoRotation() {
        return intValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    /**
     * The frame nearest to timeMs (only key frames unless accurate), scaled to fit width x height
     * when both are positive; null when it cannot be decoded.
     */
    public synchronized PLVideoFrame getVideoFrameByTime(long timeMs, boolean accurate, int width, int height) {
        if (retriever == null) {
            return null;
        }
        try {
            int option = accurate ? MediaMetadataRetriever.OPTION_CLOSEST : MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
            Bitmap bmp = retriever.getFrameAtTime(timeMs * 1000L, option);
            if (bmp == null) {
                return null;
            }
            if (width > 0 && height > 0 && (bmp.getWidth() > width || bmp.getHeight() > height)) {
                float scale = Math.min(width / (float) bmp.getWidth(), height / (float) bmp.getHeight());
                int w = Math.max(1, Math.round(bmp.getWidth() * scale));
                int h = Math.max(1, Math.round(bmp.getHeight() * scale));
                bmp = Bitmap.createScaledBitmap(bmp, w, h, true);
            }
            return new PLVideoFrame(bmp, getVideoRotation());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public synchronized void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            retriever = null;
        }
    }
}
