/*
 * Requests one page of VIP purchase records from APIConfig.BASE plus a fixed path. The page number
 * and size are given at construction. The response extends NewCommonPageData and exposes its
 * record list through getPage. isEmpty reports true for either an absent or an empty list. Each
 * VipListResult carries one record's code, payment, times and status, mostly as ready-made
 * strings.
 */
package com.garritro.babyhealth.api.payorder;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

public class FindPayPage extends APIBaseRequest<FindPayPage.FindPayPageResponseData> {

    public static final int TYPE_NO_ACTIVE = 0;
    public static final int TYPE_ACTIVED = 1;
    public static final int TYPE_OUT_OF_DATE = 2;

    /**
     * Stored as given with no range check. Zero or negative values go to the request unchanged.
     */
    private int pageNumber;
    private int pageSize;

    public FindPayPage(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/vipRecord/getVipRecords";
    }

    public static class FindPayPageResponseData extends NewCommonPageData implements Serializable {

        private List<VipListResult> vipRecordVOList;

        /**
         * Returns the field named vipRecordVOList directly, which may be null. isEmpty covers that
         * case.
         */
        public List<VipListResult> getPage() {
            return vipRecordVOList;
        }

        @Override
        public boolean isEmpty() {
            // The explicit null test comes before Util.getCount. An absent list and a list with
            // zero entries both report empty.
            return null == vipRecordVOList || 0 == Util.getCount(vipRecordVOList);
        }
    }

    public static class VipListResult implements Serializable {
        private String code;
        private int id;
        private String payM;
        private String payMoney;
        private String paySuccessTimeDesc;
        private String statusName;
        private String createTime;
        private String codeTermOfValidity;
        private String activeTimeDesc;
        /**
         * Returned by getCodeStatus as a raw int with no mapping. Readable status text comes
         * separately in statusName.
         */
        private int codeStatus;
        private String proPkgName;

        public String getActiveTimeDesc() {
            return activeTimeDesc;
        }

        public String getCode() {
            return code;
        }

        public int getCodeStatus() {
            return codeStatus;
        }

        public String getCodeTermOfValidity() {
            return codeTermOfValidity;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getPayM() {
            return payM;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getPaySuccessTimeDesc() {
            return paySuccessTimeDesc;
        }

        public String getProPkgName() {
            return proPkgName;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
