/*
 * Priority constants for dialog builders; a larger value sorts first, so PRIORITY_MAX 99999 comes
 * before PRIORITY_MIN 1000.
 */
package com.garritro.lib.ui.dialog;

/**
 * 对话框优先级配置
 */
public class BaseDialogPriority {

    public final static int PRIORITY_MIN = 1000; // 最小的

    public final static int PRIORITY_MAX = 99999; //设定为最大优先级

    public final static int PRIORITY_HIGHER = 81000; //高一级

    public final static int PRIORITY_HIGH = 80000; //高级

    public final static int PRIORITY_DEFAULT = 50000;//默认
}
