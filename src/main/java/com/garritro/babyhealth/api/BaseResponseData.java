/*
 * Serializable base for response data that holds an int and a display-text string behind getters;
 * isEmpty returns false here.
 */
package com.garritro.babyhealth.api;

import java.io.Serializable;

public class BaseResponseData implements Serializable {

    private int yd;

    /**
     * 前端显示的提示文字
     */
    private String showText;

    public boolean isEmpty() {
        return false;
    }

    public int getYD() {
        return yd;
    }

    public String getShowText() {
        return showText;
    }
}
