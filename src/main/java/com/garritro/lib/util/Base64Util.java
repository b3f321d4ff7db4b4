/*
 * Turns Base64 picture text into a Bitmap. Null input, bad Base64 and bytes that are not an image
 * all give null.
 */
package com.garritro.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Pictures as Base64 text (a "data:image/...;base64," prefix is allowed).
 */
public final class Base64Util {
    private Base64Util() {
    }

    public static Bitmap stringtoBitmap(String string) {
        if (string == null) {
            return null;
        }
        try {
            // Only text starting with "data:" is cut after its first comma; other text is decoded
            // whole.
            int comma = string.startsWith("data:") ? string.indexOf(',') : -1;
            byte[] bytes = Base64.decode(comma >= 0 ? string.substring(comma + 1) : string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            // A malformed Base64 string makes decode throw, and that ends up here.
            return null;
        }
    }
}
