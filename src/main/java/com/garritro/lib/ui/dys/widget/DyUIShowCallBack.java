/*
 * Callback that reports whether a text view received a model.
 */
package com.garritro.lib.ui.dys.widget;

interface DyUIShowCallBack {
    void onVisibilityChanged(boolean isShow);
}
