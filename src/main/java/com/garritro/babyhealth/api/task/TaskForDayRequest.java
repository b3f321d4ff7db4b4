/*
 * Requests the task list for one chosen day or time, passing a date string and a select type
 * through unchanged. The response is a list of GetTaskDetailRequest.TaskInfor items.
 */
package com.garritro.babyhealth.api.task;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class TaskForDayRequest extends APIBaseRequest<TaskForDayRequest.TaskForDayListResponseData> {

    /** 记录选择的天数或者时间 */
    private String date;

    /** 选择点也就是传来什么type 就传什么给后台 */
    private int selectType;

    public TaskForDayRequest(String date, int selectType) {
        this.date = date;
        this.selectType = selectType;
    }

    @Override
    public String getUrl() {
        return APIConfig.TASK_DETAILS_LIST;
    }

    public static class TaskForDayListResponseData extends BaseResponseData {
        /** taskList */
        private List<GetTaskDetailRequest.TaskInfor> taskList;

        /**
         * Returns the list as stored; the shown code does not swap a missing list for an empty
         * one.
         */
        public List<GetTaskDetailRequest.TaskInfor> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<GetTaskDetailRequest.TaskInfor> taskList) {
            this.taskList = taskList;
        }

    }
}
