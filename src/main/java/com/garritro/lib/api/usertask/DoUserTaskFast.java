/*
 * Request to the fast task endpoint under APIConfig.USER_TASK. Callers use the static helper,
 * which skips guests and ignores the response.
 */
package com.garritro.lib.api.usertask;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.UserInforUtil;

public class DoUserTaskFast extends APIBaseRequest<BaseResponseData> {

    private String taskCode;

    public DoUserTaskFast(String taskCode) {
        this.taskCode = taskCode;
    }

    @Override
    public String getUrl() {
        return APIConfig.USER_TASK + "/doUserTaskFast";
    }

    /**
     * Sends nothing for a guest; otherwise it passes a null listener, so nothing here sees the
     * result.
     */
    public static void doUserTaskFast(String taskCode) {
        if (!UserInforUtil.isGuest()) {
            new DoUserTaskFast(taskCode).requestWithoutLoading(null);
        }
    }
}
