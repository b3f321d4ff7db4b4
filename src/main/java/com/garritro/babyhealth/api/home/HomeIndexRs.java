/*
 * Declares a home-page request for the RECIPE_BASE v67 indexrs path, along with
 * HomeIndexRsResponseData, the result type it names. The result groups a day-log record block, a
 * list of rsData items, a banner, a warning block and a list of YyData messages, all exposed by
 * getters only. YyData and WarnData carry a SkipModel alongside their display text.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.SkipModel;

import java.util.List;

/**
 * 首页主request
 */
public class HomeIndexRs extends APIBaseRequest<HomeIndexRs.HomeIndexRsResponseData> {

    /**
     * Concatenates on each call, giving RECIPE_BASE followed directly by "/v67/home/indexrs"; a
     * trailing slash in RECIPE_BASE would produce a double slash.
     */
    @Override
    public String getUrl() {
        return APIConfig.RECIPE_BASE + "/v67/home/indexrs";
    }

    /**
     * 首页返回结果model
     */
    public static class HomeIndexRsResponseData extends BaseResponseData {
        /**
         * This class has no setters for these fields, so none of its methods assigns them; an
         * unfilled field reads as null.
         */
        private RecordData record;
        private List<rsData> rs;
        private rBannerData rbanner;
        private WarnData warn;

        /**
         * Returns yy, which is declared just below; field order has no effect on access in Java.
         */
        public List<YyData> getYy() {
            return yy;
        }

        private List<YyData> yy;

        public rBannerData getRbanner() {
            return rbanner;
        }

        public RecordData getRecord() {
            return record;
        }

        public List<rsData> getRs() {
            return rs;
        }

        public HomeIndexRs.WarnData getWarn() {
            return warn;
        }
    }


    /**
     * Declared as a non-static inner class, so creating one in Java code needs an enclosing
     * HomeIndexRs instance, unlike the static rsData and rBannerData.
     */
    public class YyData {
        private int id; // 公众号消息id
        private int type; //类型 0 普通 1 大图 4 多个
        private String title;       //  标题
        private String describe; // 描述
        private String pic;     //  上图链接
        private String remarks; //  角标
        /**
         * praiseCount is a String while commentCount is an int, so the two counts need different
         * handling when compared or summed.
         */
        private String praiseCount; //  点赞量
        private int commentCount; //  评论数量
        private SkipModel skipModel;//  解析类型
        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getPic() {
            return pic;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPraiseCount() {
            return praiseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }
    }

    /**
     * Non-static inner class with setters for both fields; type is a plain int with no meaning
     * defined here.
     */
    public class RecordData {
        private List<GetDayLog.DayLog> list;
        private int type;

        public List<GetDayLog.DayLog> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        public void setList(List<GetDayLog.DayLog> list) {
            this.list = list;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Static model with getters only; start_month and end_month are returned as stored.
     */
    public static class rsData {
        private int end_month;
        private int id;
        private String name;
        private String pic;
        private int rid;
        private int start_month;
        private int status;
        private String update_time;

        public int getEnd_month() {
            return end_month;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getRid() {
            return rid;
        }

        public int getStart_month() {
            return start_month;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdate_time() {
            return update_time;
        }

    }

    /**
     * Static holder of a single url string, with no setter.
     */
    public static class rBannerData {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Non-static inner class like YyData; its SkipModel is returned as stored, next to the title,
     * body and lookText strings.
     */
    public class WarnData {
        private String body;
        private int id;
        private String lookText;
        private SkipModel skipModel;
        private String title;

        public String getBody() {
            return body;
        }

        public int getId() {
            return id;
        }

        public String getLookText() {
            return lookText;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public String getTitle() {
            return title;
        }
    }
}
