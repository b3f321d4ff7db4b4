package com.garritro.lib.third.zxing.client.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;

import com.garritro.lib.third.zxing.client.bean.ZxingConfig;

import java.io.IOException;

/**
 * The back camera of the scan screen: opens it on a preview surface, hands single preview
 * frames to a handler for decoding, switches the torch, and gives the square in the middle of
 * the screen where codes are read (getFramingRect).
 */
@SuppressWarnings("deprecation")
public final class CameraManager {
    /** Message sent to the handler after a torch switch: arg1 = View.VISIBLE (off) / View.GONE (on). */
    public static final int MSG_FLASH = 0x7001;

    private final Context context;
    private final ZxingConfig config;
    private Camera camera;
    private boolean previewing;
    private boolean torchOn;
    private Rect framingRect;

    public CameraManager(Context context, ZxingConfig config) {
        this.context = context;
        this.config = config;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
            torchOn = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Asks for one preview frame, delivered to handler as message what (obj = data, arg1/arg2 = size). */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                Camera.Size size = cam.getParameters().getPreviewSize();
                if (handler != null && size != null) {
                    Message.obtain(handler, what, size.width, size.height, data).sendToTarget();
                }
            }
        });
    }

    public synchronized void switchFlashLight(Handler handler) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            torchOn = !torchOn;
            p.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
        } catch (RuntimeException e) {
            torchOn = false;
        }
        if (handler != null) {
            Message.obtain(handler, MSG_FLASH, torchOn ? View.GONE : View.VISIBLE, 0).sendToTarget();
        }
    }

    /** The square (5/8 of the screen width) in the middle of the screen where codes are read. */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics m = context.getResources().getDisplayMetrics();
            Point screen = new Point(m.widthPixels, m.heightPixels);
            int size = screen.x * 5 / 8;
            int left = (screen.x - size) / 2;
            int top = (screen.y - size) / 3;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    public ZxingConfig getConfig() {
        return config;
    }
}
