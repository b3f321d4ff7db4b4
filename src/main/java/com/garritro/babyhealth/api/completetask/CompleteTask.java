/*
 * Request that reports a task as completed, sent to the configured task-complete URL and built
 * from a task id and a flag marking the last task. The response returns a task id together with a
 * Login.SubUserInfor object exposed through getBu.
 */
package com.garritro.babyhealth.api.completetask;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.user.Login;

public class CompleteTask extends APIBaseRequest<CompleteTask.CompleteTaskData> {

    private int taskId;
    private boolean isLast;

    public CompleteTask(int taskId, boolean isLast) {
        this.taskId = taskId;
        this.isLast = isLast;
    }

    @Override
    public String getUrl() {
        return APIConfig.TASK_COMPLETE_URL;
    }

    public static class CompleteTaskData extends BaseResponseData {
        private Login.SubUserInfor bu;
        private int taskId;

        public Login.SubUserInfor getBu() {
            return bu;
        }

        public int getTaskId() {
            return taskId;
        }
    }
}
