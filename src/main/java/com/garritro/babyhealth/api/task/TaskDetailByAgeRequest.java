/*
 * Requests per-date task counts for a span given by a start long, an end long and an int type. The
 * response is a list of DayTaskDetail entries plus one SkipModel. Each DayTaskDetail pairs a date
 * string with a total count and a completed count.
 */
package com.garritro.babyhealth.api.task;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.SkipModel;

import java.util.List;

public class TaskDetailByAgeRequest extends APIBaseRequest<TaskDetailByAgeRequest.TaskDetailResponseData> {

    private long startTime;

    private long endTime;

    private int type;

    /**
     * Values are stored as given; the constructor does not check that startTime comes before
     * endTime.
     */
    public TaskDetailByAgeRequest(long startTime, long endTime, int type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.TASK_PLAN_DETAILS_URL;
    }

    public static class TaskDetailResponseData extends BaseResponseData {


        /**
         * The list is returned and replaced as a whole; the shown code adds no ordering or
         * de-duplication by date.
         */
        private List<DayTaskDetail> speciltaskCountList;

        private SkipModel skipModel;

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public List<DayTaskDetail> getSpeciltaskCountList() {
            return speciltaskCountList;
        }

        public void setSkipModel(SkipModel skipModel) {
            this.skipModel = skipModel;
        }

        public void setSpeciltaskCountList(List<DayTaskDetail> speciltaskCountList) {
            this.speciltaskCountList = speciltaskCountList;
        }
    }

    public static class DayTaskDetail {

        private String date;

        private int total;

        private int completeCount;

        /**
         * completeCount and total are separate ints as received. A completion share such as 3 of 5
         * is left to the caller, and a total of 0 must be handled before dividing.
         */
        public int getCompleteCount() {
            return completeCount;
        }

        public int getTotal() {
            return total;
        }

        public String getDate() {
            return date;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }



}
