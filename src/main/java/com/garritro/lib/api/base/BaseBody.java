/*
 * Holds the shared BaseRequestData instance taken at construction and reads the user id from it.
 */
package com.garritro.lib.api.base;

import com.garritro.lib.api.BaseRequestData;

public class BaseBody {
    private BaseRequestData appDevice;

    public BaseBody() {
        super();
        appDevice = BaseRequestData.getInstance();
    }

    public BaseRequestData getAppDevice() {
        return appDevice;
    }

    /**
     * Delegates to the appDevice instance captured in the constructor.
     */
    public int getUid() {
        return appDevice.getUserId();
    }
}
