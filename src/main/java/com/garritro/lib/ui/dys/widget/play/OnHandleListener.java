package com.garritro.lib.ui.dys.widget.play;

/**
 * Requests of the shared list player's controls: leave (back) and switch full screen.
 */
public interface OnHandleListener {
    void onBack();

    void onToggleScreen();
}
