/*
 * Callback that is told whether something can now scroll.
 */
package com.garritro.babyhealth.biz.mine;

public interface OnScrollableChangeListener {
    void onScrollableChanged(boolean scrollable);
}
