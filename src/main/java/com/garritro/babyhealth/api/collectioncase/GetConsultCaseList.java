/*
 * Request for one page of the user's consultation cases at the page path under the IM base, with a
 * page size fixed at 20 and a page number chosen by the caller. The response carries the page of
 * cases together with VIP, order and display-text fields. Its VIP state is a single code, isvip,
 * that is written by bindPhone and setVip and read by isBindPhone and isVip. ConsultCaseInfo is an
 * ORMLite-mapped row of table consult_case keyed by id, and ConsultCaseList wraps one page of such
 * rows with paging counters.
 */
package com.garritro.babyhealth.api.collectioncase;

import com.garritro.babyhealth.api.search.SearchStatistics;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 问诊列表
 */
public class GetConsultCaseList extends APIBaseRequest<GetConsultCaseList.GetConsultCaseInfoResponseData> {
    /**
     * Fixed at 20; no setter changes it, so every request asks for pages of this size.
     */
    private int pageSize = 20;
    private int pageNumber;

    public GetConsultCaseList(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/page";
    }

    /**
     * collectionCases is the page of cases itself; the other fields carry VIP state, order state
     * and texts or links for display.
     */
    public static class GetConsultCaseInfoResponseData extends BaseResponseData {
        private ConsultCaseList collectionCases;

        private String msg;
        private boolean hasOrdering;
        /**
         * Three-state code: 1 is what bindPhone sets and isBindPhone checks, 2 is VIP without that
         * mark, and 0 is not VIP; isVip accepts both 1 and 2.
         */
        private int isvip;
        private int zxvip;
        private String orderNo;
        //问诊简介
        private String nviptext;
        private String vipurl;
        //问诊说明
        private String viptext;
        //协议
        private String zx_rule_url;
        private String prompt;
        private boolean isOpen;


        /**
         * Setting 1 makes both isBindPhone and isVip true at once.
         */
        public void bindPhone() {
            isvip = 1;
        }

        public boolean isHasOrdering() {
            return hasOrdering;
        }

        public boolean isZxVip() {
            return 1 == zxvip;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setHasOrdering(boolean hasOrdering) {
            this.hasOrdering = hasOrdering;
        }

        /**
         * Stored as 1 or 0 so that isZxVip, which only accepts 1, reads the same value back.
         */
        public void setZxVip(boolean zxVip) {
            this.zxvip = zxVip ? 1 : 0;
        }

        /**
         * Turning VIP on keeps an existing 1 so the bind mark survives, and otherwise writes 2;
         * turning it off writes 0, which clears the bind mark as well. Example: bindPhone() gives
         * 1, setVip(true) leaves 1, and setVip(false) then gives 0, so isBindPhone becomes false.
         */
        public void setVip(boolean vip) {
            if (vip) {
                if (1 != isvip) {
                    isvip = 2;
                }
            } else {
                isvip = 0;
            }
        }

        public ConsultCaseList getCollectionCases() {
            return collectionCases;
        }

        public boolean isBindPhone() {
            return 1 == isvip;
        }

        public boolean isVip() {
            return 1 == isvip || 2 == isvip;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getMsg() {
            return msg;
        }

        public String getNviptext() {
            return nviptext;
        }

        public String getViptext() {
            return viptext;
        }

        public String getVipUrl() {
            return vipurl;
        }

        public String getZx_rule_url() {
            return zx_rule_url;
        }

        public String getPrompt() {
            return prompt;
        }

        public boolean isOpen() {
            return isOpen;
        }
    }

    /**
     * ORMLite maps this to table consult_case with id as the primary key, so ids must be unique
     * among stored rows; the other columns are declared nullable.
     */
    @DatabaseTable(tableName = "consult_case")
    public static class ConsultCaseInfo extends SearchStatistics implements Serializable {
        @DatabaseField(canBeNull = true)
        private float mark;

        @DatabaseField(canBeNull = true)
        private String ageInfo;
        @DatabaseField(canBeNull = true)
        private int day;
        @DatabaseField(canBeNull = true)
        private int month;
        @DatabaseField(canBeNull = true)
        private String principleAction;
        @DatabaseField(canBeNull = true)
        private int year;

        @DatabaseField(canBeNull = true)
        private String usNickname;

        @DatabaseField(id = true)
        private int id;

        public String getAgeInfo() {
            return ageInfo;
        }

        public int getDay() {
            return day;
        }

        public int getId() {
            return id;
        }

        public float getMark() {
            return mark;
        }

        public int getMonth() {
            return month;
        }

        public String getPrincipleAction() {
            return principleAction;
        }

        public String getUsNickname() {
            return usNickname;
        }

        public int getYear() {
            return year;
        }
    }

    /**
     * One page of cases as returned by the server, with its page size, page number, total count
     * and page count.
     */
    public static class ConsultCaseList {
        private ArrayList<ConsultCaseInfo> content;

        private int pageSize;
        private int pageNumber;
        private int total;
        private int totalPages;

        public ArrayList<ConsultCaseInfo> getContent() {
            return content;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
