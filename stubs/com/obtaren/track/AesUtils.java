/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   decryption of the SDK's hidden data is not done: decrypt returns its input unchanged. */
package com.obtaren.track;

public final class AesUtils {

    private AesUtils() {
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return data;
    }
}
