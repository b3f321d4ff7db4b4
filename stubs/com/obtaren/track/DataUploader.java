/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   the uploader: nothing is ever sent; only the flag the store sets is kept. */
package com.obtaren.track;

public final class DataUploader {

    private DataUploader() {
    }

    public static volatile boolean hasMoreData = false;
}
