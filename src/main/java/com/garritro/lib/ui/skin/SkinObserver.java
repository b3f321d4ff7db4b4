package com.garritro.lib.ui.skin;

/**
 * Told when the skin changes.
 */
public interface SkinObserver {
    void updateSkin(SkinObservable observable, Object arg);
}
