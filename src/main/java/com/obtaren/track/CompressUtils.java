/*
 * Compresses and decompresses byte arrays with the zlib Deflater and Inflater from java.util.zip.
 * It also builds a hashed identifier from trimmed decoded text, a marker chosen by the debuggable
 * flag, and a timestamp persisted through PreferenceCache. Both codec methods drain through a
 * 1024-byte buffer into a ByteArrayOutputStream and swallow errors instead of throwing, so on
 * failure callers get the input bytes back.
 */
package com.obtaren.track;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class CompressUtils {

    public static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.reset();
        deflater.setInput(data);
        deflater.finish();
        // Initial capacity equals the input length, and the stream grows when compressed output is
        // larger, as with small or incompressible input.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            // finish() was called above, so each deflate call drains more of the whole input until
            // the stream trailer is written; the return value is the number of bytes placed in
            // buf.
            while (!deflater.finished()) {
                int i = deflater.deflate(buf);
                bos.write(buf, 0, i);
            }
            // Reached only when the loop completes; on any exception data keeps its original bytes
            // and those are returned.
            data = bos.toByteArray();
        } catch (Throwable e) {
        } finally {
            StreamCloser.close(bos);
            // end() frees the Deflater's native memory; the object cannot be used after this.
            deflater.end();
        }
        return data;
    }

    // 解压失败时返回原始数据
    public static byte[] inflate(byte[] data) {
        // Empty result returned when an error escapes the inner try-catch.
        byte[] output = new byte[0];
        Inflater decompresser = null;
        ByteArrayOutputStream o = null;
        try {
            if (data == null) {
                return new byte[0];
            }
            decompresser = new Inflater();
            decompresser.reset();
            decompresser.setInput(data);
            try {
                o = new ByteArrayOutputStream(data.length);
                byte[] buf = new byte[1024];
                while (!decompresser.finished()) {
                    int i = decompresser.inflate(buf);
                    // A zero-byte inflate that needs more input means the data ended before the
                    // stream did, and needsDictionary means a preset dictionary that is never
                    // supplied. Either case would loop forever without this throw, which the inner
                    // catch absorbs so the original data is returned.
                    if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                        // 输入不完整，无法继续解压
                        throw new DataFormatException();
                    }
                    o.write(buf, 0, i);
                }
                data = o.toByteArray();
            } catch (Exception e) {
            } finally {
                StreamCloser.close(o);
            }
        } catch (Throwable e) {
            return output;
        }
        try {
            // Frees the Inflater's native memory on the normal path.
            decompresser.end();
        } catch (Throwable e) {
        }
        return data;
    }

    /**
     * Concatenates the trimmed decoded text, a marker picked by EnvironmentDetector's debuggable
     * flag and a prefixed timestamp, then hashes the result with HashUtils. The timestamp is
     * created on the first call and saved, so later calls reuse it and the id stays stable while
     * the other parts are unchanged.
     */
    public static String generateId(Context context) {
        StringBuilder sb = new StringBuilder();
        String debugID = StringDecoder.decode("");
        // When the separator occurs, everything from its first occurrence on is dropped before a
        // further substring is removed; otherwise only the removal applies.
        if (debugID.contains(StringDecoder.decode(""))) {
            debugID = debugID
                    .substring(0, debugID.indexOf(StringDecoder.decode("")))
                    .replace(StringDecoder.decode(""), "");
        } else {
            debugID = debugID.replace(StringDecoder.decode(""), "");
        }
        sb.append(debugID);
        sb.append(StringDecoder
                .decode(EnvironmentDetector.getInstance(context).isDebuggable() ? "" : ""));

        String stamp = PreferenceCache.getString2(context, StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(stamp)) {
            stamp = String.valueOf(System.currentTimeMillis());
            PreferenceCache.putString2(context, StringDecoder.decode(""), stamp);
        }
        // Prefixes the first three characters of the reversed stamp to the full stamp, so the
        // stamp needs at least three characters: "12345" reverses to "54321", giving "54312345".
        sb.append(new StringBuffer(stamp).reverse().toString().substring(0, 3)).append(stamp);
        return HashUtils.hashString(String.valueOf(sb));
    }

}
