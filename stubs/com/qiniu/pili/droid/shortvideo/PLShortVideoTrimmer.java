/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Cuts a time range out of a local video, for real: the samples are copied unchanged with the
 * platform's MediaExtractor and MediaMuxer on a background thread (no re-encoding, so the cut
 * starts at the key frame at or before the start time in either mode). The listener gets
 * progress, then success with the output path, failure with ERROR_TRIM_FAILED, or a cancel.
 */
public class PLShortVideoTrimmer {

    public enum TRIM_MODE {
        FAST,
        ACCURATE
    }

    /** Error code given to onSaveVideoFailed when the cut fails. */
    public static final int ERROR_TRIM_FAILED = -1;

    private final String srcPath;
    private final String destPath;
    private volatile boolean canceled;

    public PLShortVideoTrimmer(Context context, String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** Length of the source (ms), 0 when it cannot be read. */
    public long getSrcDurationMs() {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(srcPath);
            String v = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return v != null ? Long.parseLong(v.trim()) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The mode argument is ignored here, so ACCURATE makes the same key-frame-aligned cut as FAST,
     * whereas in the Qiniu SDK ACCURATE cuts at the exact start time, more slowly.
     */
    public void trim(final long startMs, final long endMs, TRIM_MODE mode, final PLVideoSaveListener listener) {
        canceled = false;
        Thread t = new Thread(() -> run(startMs, endMs, listener), "PLShortVideoTrimmer");
        t.setDaemon(true);
        t.start();
    }

    public void cancelTrim() {
        canceled = true;
    }

    public void destroy() {
        canceled = true;
    }

    private void run(long startMs, long endMs, PLVideoSaveListener listener) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            extractor.setDataSource(srcPath);
            int trackCount = extractor.getTrackCount();
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] trackMap = new int[trackCount];
            int maxSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxSize = Math.max(maxSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    trackMap[i] = -1;
                }
            }
            muxer.setOrientationHint(new PLMediaFile(srcPath).getVideoRotation());
            muxer.start();
            started = true;

            long startUs = startMs * 1000L;
            long endUs = endMs * 1000L;
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long offsetUs = -1;
            while (true) {
                if (canceled) {
                    throw new CanceledException();
                }
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long time = extractor.getSampleTime();
                int track = extractor.getSampleTrackIndex();
                if (offsetUs < 0) {
                    offsetUs = time;
                }
                if (time >= offsetUs && time <= endUs && track >= 0 && trackMap[track] >= 0) {
                    info.offset = 0;
                    info.size = size;
                    info.presentationTimeUs = time - offsetUs;
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(trackMap[track], buffer, info);
                    if (listener != null && endUs > startUs) {
                        listener.onProgressUpdate(Math.min(1f, Math.max(0f, (time - startUs) / (float) (endUs - startUs))));
                    }
                }
                extractor.advance();
            }
            muxer.stop();
            started = false;
            muxer.release();
            muxer = null;
            if (listener != null) {
                listener.onSaveVideoSuccess(destPath);
            }
        } catch (CanceledException e) {
            cleanUp(muxer, started);
            if (listener != null) {
                listener.onSaveVideoCanceled();
            }
        } catch (Throwable e) {
            cleanUp(muxer, started);
            if (listener != null) {
                listener.onSaveVideoFailed(ERROR_TRIM_FAILED);
            }
        } finally {
            try {
                extractor.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void cleanUp(MediaMuxer muxer, boolean started) {
        if (muxer != null) {
            try {
                if (started) {
                    muxer.stop();
                }
            } catch (Exception ignored) {
            }
            try {
                muxer.release();
            } catch (Exception ignored) {
            }
        }
        new File(destPath).delete();
    }

    private static final class CanceledException extends RuntimeException {
    }
}
