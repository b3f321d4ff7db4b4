/*
 * Holds an array of background strings; the same array reference is stored and returned without
 * being copied.
 */
package com.garritro.lib.ui.dys.model.base;

public class BgData {
    private String[] bg;
    private String orientation;

    public String[] getBg() {
        return bg;
    }

    public void setBg(String[] bg) {
        this.bg = bg;
    }
}
