/*
 * Request to the finish-prompt endpoint under APIConfig.USER_TASK, taking no parameters. Its
 * response describes one task through its code, its name, a jump module and a reward count, each
 * exposed through a plain getter and setter pair.
 */
package com.garritro.lib.api.usertask;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class UserTaskFinishPromptApi extends APIBaseRequest< UserTaskFinishPromptApi.FinishPromptApiResponse> {

    @Override
    public String getUrl() {
        return APIConfig.USER_TASK + "/userTaskFinishPrompt";
    }

    /**
     * Holds the prompt data. Fields stay null or 0 until the setters fill them, so callers should
     * handle a missing skip module or name.
     */
    public static class FinishPromptApiResponse extends BaseResponseData {
        /**
         * 任务code
         */
        private String taskCode;
        /**
         * 跳转模块
         */
        private String skipModel;

        /**
         * 任务名称
         */
        private String taskName;

        /**
         * 任务奖励元豆数量
         */
        private int yuandouNum;

        public String getSkipModel() {
            return skipModel;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public String getTaskName() {
            return taskName;
        }

        /**
         * Reward amount; it reads 0 both when unset and when the reward is zero.
         */
        public int getYuandouNum() {
            return yuandouNum;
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

        public void setYuandouNum(int yuandouNum) {
            this.yuandouNum = yuandouNum;
        }
    }
}
