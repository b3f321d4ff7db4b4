/*
 * Decodes a code from an image file in two steps: a bounds-only read picks a power-of-two sample
 * size, and the scaled pixels go to ZXing's MultiFormatReader. run reports the outcome to the
 * callback. Every failure becomes a null result and onImageDecodeFailed.
 */
package com.garritro.lib.third.zxing.client.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR / bar code from a picture file (scaled down to at most 800 px) with ZXing and tells
 * the callback. run() works on the calling thread; start() on its own.
 */
public class DecodeImgThread extends Thread {
    private final String imagePath;
    private final DecodeImgCallback callback;

    public DecodeImgThread(String imagePath, DecodeImgCallback callback) {
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        Result result = decode(imagePath);
        // Without a callback the decode still runs and its result is dropped.
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onImageDecodeSuccess(result);
        } else {
            callback.onImageDecodeFailed();
        }
    }

    /**
     * Returns null for an empty path, an unreadable file or a picture without a readable code.
     */
    public static Result decode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Reads only the dimensions, so no pixel memory is used yet.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            int sample = 1;
            // Halves until both sides fit, e.g. 3000×2000 goes to sample 2 (1500×1000), then 4
            // (750×500) and stops. An unreadable file reports −1 sizes and keeps sample 1.
            while (o.outWidth / sample > 800 || o.outHeight / sample > 800) {
                sample *= 2;
            }
            // Fresh options, so inJustDecodeBounds is not carried into the real decode.
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, o);
            if (bitmap == null) {
                return null;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            // TRY_HARDER trades speed for a more thorough search; text is read as UTF-8.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
        } catch (Exception e) {
            // Not-found, checksum, format or I/O failures all come out as null.
            return null;
        }
    }
}
