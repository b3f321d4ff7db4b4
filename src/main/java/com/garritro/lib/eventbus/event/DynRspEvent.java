/*
 * Carries a success flag and a DynReq.DynResponseData payload, both of which can be changed
 * through setters after construction.
 */
package com.garritro.lib.eventbus.event;

import com.garritro.lib.api.dyn.DynReq;

/**
 * 处理动态接口response的event
 */

public class DynRspEvent {
    private boolean success;
    private DynReq.DynResponseData data;

    public DynRspEvent(boolean success, DynReq.DynResponseData data) {
        super();
        this.success = success;
        this.data = data;
    }

    public DynReq.DynResponseData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DynReq.DynResponseData data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // A null data prints as "null" through string concatenation.
        return "[success[" + success + "] data[" + data   + "]]";
    }
}
