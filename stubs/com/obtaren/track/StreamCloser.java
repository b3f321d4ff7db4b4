/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   closes things quietly. */
package com.obtaren.track;

public final class StreamCloser {

    private StreamCloser() {
    }

    public static void close(AutoCloseable... closeables) {
        if (closeables == null) {
            return;
        }
        for (AutoCloseable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception ignored) {
                    // closing quietly
                }
            }
        }
    }
}
