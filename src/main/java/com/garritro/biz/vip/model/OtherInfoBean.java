/*
 * Holds a button style type, button text and a top VIP text behind read-only getters; nothing in
 * the class assigns them, so unset fields read as 0 or null.
 */
package com.garritro.biz.vip.model;

import java.io.Serializable;

/**
 * 其他信息
 */
public class OtherInfoBean implements Serializable {

    /** vip多标题样式 */
    public static final int TYPE_MULTI_PART = 1;
    /** vip单个子标题样式 */
    public static final int TYPE_SINGLE_PART = 2;
    /**
     * 按钮样式类型
     */
    private int buttonStyleType;

    /**
     * 按钮文字
     */
    private String buttonText;

    /**
     * 顶部VIP文案
     */
    private String topTipVip;

    public int getButtonStyleType() {
        return buttonStyleType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTopTipVip() {
        return topTipVip;
    }
}
