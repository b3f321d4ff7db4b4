/*
 * Request that marks a task finished at an endpoint under APIConfig.BASE. The static helper builds
 * it from a task code and sends it only for non-guest users, handing the outcome to the given
 * listener.
 */
package com.garritro.lib.api.usertask;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.UserInforUtil;

public class FinishUserTaskApi extends APIBaseRequest<FinishUserTaskApi.FinishUserTaskRes> {

    private String taskCode;

    public FinishUserTaskApi(String taskCode) {
        this.taskCode = taskCode;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userTask/finishUserTask";
    }

    public static class FinishUserTaskRes extends BaseResponseData {

    }

    /**
     * For a guest no request is made and the listener is never called, so callers must not wait on
     * it.
     */
    public static void finishUserTask(String taskCode, APIBase.ResponseListener responseListener) {
        if (!UserInforUtil.isGuest()) {
            new FinishUserTaskApi(taskCode).requestWithoutLoading(responseListener);
        }
    }
}
