/*
 * Callback that receives an updated count as an int.
 */
package com.garritro.babyhealth.biz.mine;

public interface OnCountChangeListener {
    void onCountChanged(int count);
}
