/*
 * Requests the detail of one task by its id. The response holds the task plus a knowledge point
 * and a knowledge category typed from GetKnowledgeDetail. TaskInfor is also the item type of
 * TaskFindDayList and TaskForDayRequest responses, so a change to it affects those too.
 */
package com.garritro.babyhealth.api.task;

import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

public class GetTaskDetailRequest extends APIBaseRequest<GetTaskDetailRequest.GetTaskDetailResponseData> {

    /** 任务id */
    private int tid;

    public GetTaskDetailRequest(int tid) {
        this.tid = tid;
    }

    @Override
    public String getUrl() {
        return APIConfig.TASK_TOADY_DETAIL;
    }

    public static class GetTaskDetailResponseData extends BaseResponseData {
        private TaskInfor task;

        private GetKnowledgeDetail.KnowledgePoint kb;

        private GetKnowledgeDetail.KnowledgeCategoryInfor bc;

        /**
         * The getters are named differently from the short fields: bc is returned by
         * getKnowledgeCategory and kb by getKnowledgePoint.
         */
        public GetKnowledgeDetail.KnowledgeCategoryInfor getKnowledgeCategory() {
            return bc;
        }

        public GetKnowledgeDetail.KnowledgePoint getKnowledgePoint() {
            return kb;
        }

        public TaskInfor getTask() {
            return task;
        }

        @Override
        public boolean isEmpty() {
            // Only task decides emptiness, so a response that has kb or bc but no task still
            // counts as empty.
            return task == null;
        }
    }
    /**
     * Implements Serializable without a serialVersionUID, so the runtime derives one from the
     * class shape; adding or removing a field changes it.
     */
    public static class TaskInfor implements Serializable{
        //任务id
        private int tid;

        //描述
        private String discribe;

        //任务明细
        private String title;

        //处理按钮 true 已处理 false需要处理
        private boolean isdo;

        //对应天数
        private int day;

        //日期
        private String date;

        //类型
        private int sort;

        private String url;

        private long completeCount;

        /**
         * The boolean getter is named isDo for the field isdo, while its setter is setIsdo.
         */
        public boolean isDo() {
            return isdo;
        }

        public int getTid() {
            return tid;
        }

        public String getDiscribe() {
            return discribe;
        }

        public String getTitle() {
            return title;
        }

        public int getDay() {
            return day;
        }

        public String getDate() {
            return date;
        }

        public int getSort() {
            return sort;
        }

        public String getUrl() {
            return url;
        }

        public long getCompleteCount() {
            return completeCount;
        }

        /**
         * Only day, date, isdo, sort and completeCount have setters; tid, discribe, title and url
         * can be read but not changed through this class.
         */
        public void setDay(int day) {
            this.day = day;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIsdo(boolean isdo) {
            this.isdo = isdo;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setCompleteCount(long completeCount) {
            this.completeCount = completeCount;
        }
    }
}
