/*
 * Reverses an encoded payload in steps: Base64-decode, AES-decrypt with a key hashed from parts of
 * four strings, inflate with CompressUtils, build a string, then URL-decode twice. An empty input
 * is returned as given and any failure yields null. The class is a lazily created singleton using
 * double-checked locking on a volatile field.
 */
package com.obtaren.track;

import android.text.TextUtils;
import android.util.Base64;

import java.net.URLDecoder;

public class SecureDecoder {

    public String decrypt(String s, String u, String o, String e, String f) {
        try {
            if (TextUtils.isEmpty(s)) {
                return s;
            }
            if (TextUtils.isEmpty(u)) {
                u = StringDecoder.decode("");
            }
            if (TextUtils.isEmpty(e)) {
                f = StringDecoder.decode("");
            }
            if (TextUtils.isEmpty(f)) {
                f = StringDecoder.decode("");
            }
            String rkt = decodeKey(u, o, e, f);
            byte[] encodeData = Base64.decode(s, Base64.DEFAULT);
            byte[] decrypt = AesUtils.decrypt(encodeData, rkt.getBytes(StringDecoder.decode("")));
            // inflate returns its input when decompression fails, so a payload that was never
            // compressed passes through as the decrypted bytes.
            byte[] infalte = CompressUtils.inflate(decrypt);
            String str = new String(infalte, StringDecoder.decode(""));
            // The two passes undo double URL encoding: "%2541" becomes "%41" and then "A"; a '+'
            // becomes a space on each pass.
            String result = URLDecoder.decode(str, StringDecoder.decode(""));
            result = URLDecoder.decode(result, StringDecoder.decode(""));
            return result;
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Hashes o (trimmed with the same contains-then-replace pattern as generateId), then e, then
     * at most the first three characters of u, then f. For u "abcdef" only "abc" is used.
     */
    private static String decodeKey(String u, String o, String e, String f) {
        String key = "";
        StringBuilder sb = new StringBuilder();
        u = u.length() > 3 ? u.substring(0, 3) : u;
        String keke = o;
        if (keke.contains(StringDecoder.decode(""))) {
            keke = keke.substring(0, keke.indexOf(StringDecoder.decode("")))
                    .replace(StringDecoder.decode(""), "");
        } else {
            keke = keke.replace(StringDecoder.decode(""), "");
        }
        sb.append(keke).append(e).append(u).append(f);
        key = HashUtils.hashString(String.valueOf(sb));
        return key;
    }


    /**************************** single instance ******************************/
    private SecureDecoder() {
    }

    private static volatile SecureDecoder instance = null;

    /**
     * The volatile field makes the fully built instance visible to threads that skip the
     * synchronized block.
     */
    public static SecureDecoder getInstance() {
        if (instance == null) {
            synchronized (SecureDecoder.class) {
                if (instance == null) {
                    instance = new SecureDecoder();
                }
            }
        }
        return instance;
    }


}
