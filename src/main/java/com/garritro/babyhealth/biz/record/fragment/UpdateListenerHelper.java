/*
 * Static hooks for an update listener: attaching does nothing and the state query always returns
 * 0.
 */
package com.garritro.babyhealth.biz.record.fragment;

/**
 * 更新监听状态
 */

public final class UpdateListenerHelper {

    public static void attachUpdateListener(NewRecordItemFragment.UpdateListener listener) {
    }

    public static int getUpdateListenerState(NewRecordItemFragment.UpdateListener listener) {
        return 0;
    }
}
