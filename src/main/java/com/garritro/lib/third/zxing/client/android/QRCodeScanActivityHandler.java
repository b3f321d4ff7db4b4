/*
 * Drives the camera scan loop between the main thread and a dedicated decode thread. The camera
 * delivers one preview frame to decodeHandler. The decode thread reads a centred square with ZXing
 * and posts success or failure back to this main-thread handler. Failure requests the next frame;
 * success stops the loop and hands the Result to the activity. The running flag, shared across
 * both threads, ends the loop.
 */
package com.garritro.lib.third.zxing.client.android;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.garritro.lib.third.zxing.client.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Runs the scan: starts the preview, takes one frame at a time, reads it with ZXing on a
 * background thread (the framing square only) and hands a found code to the activity
 * (handleDecode); without a code the next frame is taken. Also passes torch changes on.
 */
public final class QRCodeScanActivityHandler extends Handler {
    /**
     * These codes must differ from CameraManager.MSG_FLASH, since handleMessage switches on all of
     * them.
     */
    private static final int MSG_FRAME = 0x7101;
    private static final int MSG_SUCCEEDED = 0x7102;
    private static final int MSG_FAILED = 0x7103;

    private final QRCodeScanActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Reused for every frame and reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set false on success or quit, after which no further frame is requested.
     */
    private boolean running = true;

    public QRCodeScanActivityHandler(QRCodeScanActivity activity, CameraManager cameraManager) {
        // Bound to the main looper, so handleMessage and every activity call run on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("qrcode-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_FRAME) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        // Preview must run first, since requestPreviewFrame does nothing without it.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    private void restartPreviewAndDecode() {
        if (running) {
            cameraManager.requestPreviewFrame(decodeHandler, MSG_FRAME);
            activity.drawViewfinder();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            Rect r = cameraManager.getFramingRect();
            // The square is as large as the framing rect but no larger than the frame's short
            // side, and is centred in the frame. e.g. a 1920×1080 frame with a 675-px rect gives
            // size 675, left (1920−675)/2=622, top (1080−675)/2=202.
            int size = Math.min(Math.min(width, height), Math.max(r.width(), r.height()));
            int left = Math.max(0, (width - size) / 2);
            int top = Math.max(0, (height - size) / 2);
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, size, size, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception ignored) {
            result = null;
        } finally {
            reader.reset();
        }
        if (result != null) {
            // Results go back to this handler, on the main thread.
            Message.obtain(this, MSG_SUCCEEDED, result).sendToTarget();
        } else {
            Message.obtain(this, MSG_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SUCCEEDED:
                running = false;
                activity.handleDecode((Result) msg.obj);
                break;
            case MSG_FAILED:
                // A miss simply asks for the next frame while still running.
                restartPreviewAndDecode();
                break;
            case CameraManager.MSG_FLASH:
                // arg1 GONE stays GONE; any other value shows the icon.
                activity.switchFlashImg(msg.arg1 == View.GONE ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /** Stops scanning and waits (up to half a second) for the decode thread to end. */
    public void quitSynchronously() {
        // Cleared first so a failure already queued does not request a new frame.
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        // Drops results the decode thread posted before it ended.
        removeMessages(MSG_SUCCEEDED);
        removeMessages(MSG_FAILED);
    }
}
