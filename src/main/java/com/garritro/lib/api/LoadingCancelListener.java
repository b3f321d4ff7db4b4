/*
 * Callback that UIController runs when its loading dialog is canceled.
 */
package com.garritro.lib.api;

public interface LoadingCancelListener {
    void cancel();
}
