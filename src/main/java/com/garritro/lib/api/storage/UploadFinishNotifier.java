/*
 * Final class with one static method taking a listener, key and success flag.
 */
package com.garritro.lib.api.storage;

public final class UploadFinishNotifier {

    public static void notifyUploadFinish(SingleUploadListener listener, String key, boolean success) {
    }

}
