/*
 * Callbacks that ImageLongClickView invokes after its save, share or cancel controls hide it.
 */
package com.polites.android;

public interface GestureImageLongClickProcessListener {
    void onSave();
    void onShare();
    void cancel();
}
