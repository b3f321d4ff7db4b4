/*
 * Callback that receives the skip string when a dynamic button is clicked.
 */
package com.garritro.babyhealth.biz.virtualmoney.util;

public interface ComponentClickListener {
    void dynamicButtonClick(String skip);
}
