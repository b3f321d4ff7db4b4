/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   the SDK's hidden-string decoder. No decoding is done here: a(s) returns s unchanged. */
package com.obtaren.track;

public final class a_2 {

    private a_2() {
    }

    public static String a(String s) {
        return s;
    }
}
