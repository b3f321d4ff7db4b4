/*
 * Base for request bodies that adds a timestamp to the device data kept by BaseBody.
 */
package com.garritro.lib.api.base;

public class APIBaseBody extends BaseBody {

    private long currentDate;// 接口请求过程中获取的当前时间

    /**
     * Sets currentDate to the wall-clock time in milliseconds at construction. The other
     * constructors and setCurrentDate take the time from the caller instead.
     */
    public APIBaseBody() {
        currentDate = System.currentTimeMillis();
    }

    public void setCurrentDate(long currentDate) {
        this.currentDate = currentDate;
    }

    public APIBaseBody(long currentDate) {
        super();
        this.currentDate = currentDate;
        getUid();
    }

    public APIBaseBody(String uid, long currentDate) {
        super();
        this.currentDate = currentDate;
    }

}
