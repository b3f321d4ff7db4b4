/*
 * Requests a page of daily task lists from a start date, a stage selector and an include flag. The
 * response is a chain of nested types: TaskListInfo holds a hasNext flag and TaskDayInfo entries,
 * and each TaskDayInfo holds a date, day descriptions and GetTaskDetailRequest.TaskInfor items.
 * Every type in that chain implements Serializable, so a TaskListInfo can be serialized whole as
 * long as its List instances are serializable.
 */
package com.garritro.babyhealth.api.task;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class TaskFindDayList extends APIBaseRequest<TaskFindDayList.TaskFindDayListResponseData> {


    /** 起始时间  select type 大于等于0的时候传*/
    private String date;

    /**
     * 0 返回所有阶段的model
     * 1 获取孕期
     * 2 获取老司机
     */
    private int step;

    /** 0 从时间开始 1 包括时间开始  孕期时间到老司机时间的跨越标示 */
    private int include;



    public TaskFindDayList(String date, int step, boolean include) {
        this.date = date;
        this.step = step;
        // Maps the boolean onto the 0 and 1 codes defined on the field, so true stores 1 and false
        // stores 0.
        this.include = include ? 1 : 0;
    }

    @Override
    public String getUrl() {
        return APIConfig.TASK_LIST;
    }

    public static class TaskFindDayListResponseData extends BaseResponseData {

        @Override
        public String toString() {
            // Concatenation calls TaskListInfo.toString, which in turn prints its list; a null
            // listPage prints as "listPage[null]".
            return "TaskFindDayListResponseData listPage["+listPage+"]";
        }

        /** listPage */
        private TaskListInfo listPage;

        public TaskListInfo getListPage() {
            return listPage;
        }

        public void setListPage(TaskListInfo listPage) {
            this.listPage = listPage;
        }
    }

    /**
     * 列表信息
     */
    public static class TaskListInfo implements Serializable {

        @Override
        public String toString() {
            // TaskDayInfo does not override toString, so List.toString prints each entry as class
            // name and hash code rather than its date.
            return "TaskListInfo hasNext["+hasNext+"] list["+list+"]";
        }

        /** 是否有下页 */
        private boolean hasNext;

        /** 列表信息 */
        private List<TaskDayInfo> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<TaskDayInfo> getList() {
            return list;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }



        public void setList(List<TaskDayInfo> list) {
            this.list = list;
        }
    }

    /**
     * 具体任务信息
     */
    public static class TaskDayInfo implements Serializable {


        /** 日期 */
        private String date;

        /** 是否孕期 */
        private int isgestation;

        /** 对应天 */
        private String dayCorrectDes;

        /** 对应天 */
        private String dayDes;


        /** 内容列表 */
        private List<GetTaskDetailRequest.TaskInfor> list;

        public String getDate() {
            return date;
        }

        /**
         * isgestation is an int, not a boolean, and the shown code defines none of its values.
         */
        public int getIsgestation() {
            return isgestation;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIsgestation(int isgestation) {
            this.isgestation = isgestation;
        }

        public String getDayCorrectDes() {
            return dayCorrectDes;
        }

        public void setDayCorrectDes(String dayCorrectDes) {
            this.dayCorrectDes = dayCorrectDes;
        }

        public String getDayDes() {
            return dayDes;
        }

        public void setDayDes(String dayDes) {
            this.dayDes = dayDes;
        }

        public List<GetTaskDetailRequest.TaskInfor> getList() {
            return list;
        }

        public void setList(List<GetTaskDetailRequest.TaskInfor> list) {
            this.list = list;
        }
    }

}
