package com.garritro.lib.eventbus.event;

/**
 * 手动操作事件
 */
public class ManualOperation {
}
