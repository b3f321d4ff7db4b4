/*
 * Receives upload progress as an int through a single callback.
 */
package com.garritro.lib.util;

public interface UploadProgressUpdateListener {
    void updateProgress(int progress);
}
