package com.garritro.lib.eventbus.event;

/**
 * 最高优先级dialog关闭事件
 */
public class TopPriorityDialogCloseEvent {
}
