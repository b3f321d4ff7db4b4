/*
 * Callback reporting one upload's key and whether it succeeded.
 */
package com.garritro.lib.api.storage;

public interface SingleUploadListener {

    void uploadFinish(String key, boolean success);

}
