/*
 * Request for log records of every type, starting from a timestamp passed to the constructor. It
 * reuses GetLogByType.Response instead of defining its own response class. DayRecordItem is a
 * mutable row model: only its type is fixed at construction, and every other field is set later
 * through setters. No code here builds DayRecordItem rows from the response.
 */
package com.garritro.babyhealth.api.babylog;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 获取所有类型记录日志
 */
public class GetLogAllType extends APIBaseRequest<GetLogByType.Response> {

    /**
     * Set only by the constructor and never changed afterwards.
     */
    private long ts;
    /**
     * Starts at 7, and no constructor or setter here changes it, so every instance keeps 7.
     */
    private int size = 7;

    public GetLogAllType(long ts) {
        this.ts = ts;
    }

    @Override
    public String getUrl() {
        return APIConfig.BABY_LOG + "/findLogDatasIndex";
    }

    /**
     * Has no no-argument constructor; an instance is only created by passing a type.
     */
    public static class DayRecordItem {
        private long timestamp;
        private int type;
        private int parentType;
        private String content;
        private String subContent;
        private boolean isSubItem;
        private int seq;
        /**
         * Held as a String rather than a number, so callers get it back exactly as it was set.
         */
        private String count;
        private boolean isTodayLastItem;
        private int lineType;
        private long dayTimestamp;

        /**
         * Only the constructor sets type, because there is no setType; the item keeps this type
         * for its whole life.
         */
        public DayRecordItem(int type) {
            this.type = type;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getType() {
            return type;
        }

        public int getParentType() {
            return parentType;
        }

        public String getContent() {
            return content;
        }

        public String getSubContent() {
            return subContent;
        }

        public boolean isSubItem() {
            return isSubItem;
        }

        public int getSeq() {
            return seq;
        }

        public String getCount() {
            return count;
        }

        public boolean isTodayLastItem() {
            return isTodayLastItem;
        }

        public int getLineType() {
            return lineType;
        }

        public long getDayTimestamp() {
            return dayTimestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setParentType(int parentType) {
            this.parentType = parentType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSubContent(String subContent) {
            this.subContent = subContent;
        }

        /**
         * The setter is named setSubItem but writes the field isSubItem, following the getter name
         * isSubItem.
         */
        public void setSubItem(boolean subItem) {
            isSubItem = subItem;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Writes isTodayLastItem; the name without the "is" prefix matches the isTodayLastItem
         * getter.
         */
        public void setTodayLastItem(boolean todayLastItem) {
            isTodayLastItem = todayLastItem;
        }

        public void setLineType(int lineType) {
            this.lineType = lineType;
        }

        public void setDayTimestamp(long dayTimestamp) {
            this.dayTimestamp = dayTimestamp;
        }
    }

}
