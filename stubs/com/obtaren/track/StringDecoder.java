/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   the SDK's hidden-string decoder. No decoding is done here: decode(s) returns s unchanged. */
package com.obtaren.track;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
