/*
 * Request for one user task. The constructor stores a task code, and getUrl returns a fixed
 * endpoint under APIConfig.BASE. The base class is typed with GetUserTaskApiResponse, whose
 * UserTaskData carries the task's name, summary, type, status and counts. isFinishTask turns the
 * numeric status into a yes/no answer.
 */
package com.garritro.babyhealth.api.sign;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 获取用户任务接口
 *
 */

public class GetUserTaskApi extends APIBaseRequest<GetUserTaskApi.GetUserTaskApiResponse> {

    public static final String OPEN_SIGN_IN_REMINDER = "yd_new_open_sign_in_reminder";

    /**
     * Set only by the constructor. This class never reads it and has no getter for it.
     */
    private String taskCode;

    public GetUserTaskApi(String taskCode) {
        this.taskCode = taskCode;
    }

    @Override
    public String getUrl() {
        // The path does not depend on taskCode, so every instance returns the same URL.
        return APIConfig.BASE + "/userTask/getUserTask";
    }

    /**
     * Response shape for this request, as named in the base class's type argument. getUserTask
     * returns null until setUserTask assigns a value.
     */
    public static class GetUserTaskApiResponse extends BaseResponseData {
        private UserTaskData userTask;

        public UserTaskData getUserTask() {
            return userTask;
        }

        public void setUserTask(UserTaskData userTask) {
            this.userTask = userTask;
        }
    }

    /**
     * Holds one task's values, with a getter and setter per field. isFinishTask is the one derived
     * value and has no setter.
     */
    public static class UserTaskData {
        private long id;
        private String taskCode;
        private String taskName;
        private String taskSummary;
        private String skipModel;
        private int taskType;
        private int taskStatus;         // 完成状态,0:没有完成
        private int needTime;
        private int yuandouNum;

        public long getId() {
            return id;
        }

        public int getNeedTime() {
            return needTime;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public String getTaskName() {
            return taskName;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTaskSummary() {
            return taskSummary;
        }

        public int getTaskType() {
            return taskType;
        }

        public int getYuandouNum() {
            return yuandouNum;
        }

        /**
         * Any non-zero taskStatus counts as finished, so 1 and -1 both return true, while the
         * default 0 returns false.
         */
        public boolean isFinishTask() {
            return taskStatus != 0;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setNeedTime(int needTime) {
            this.needTime = needTime;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskSummary(String taskSummary) {
            this.taskSummary = taskSummary;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setYuandouNum(int yuandouNum) {
            this.yuandouNum = yuandouNum;
        }
    }
}
