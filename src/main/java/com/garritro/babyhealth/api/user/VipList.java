/*
 * Describes the paged member-list request at IM_BASE "/viplist", holding a page number and a page
 * size. Its response nests a page whose content list holds rows of creation time, name, payment
 * and status text, all as strings. isEmpty reports no data when the page is null or when
 * Util.getCount of its content is 0.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 会员列表
 */

public class VipList extends APIBaseRequest<VipList.VipListResponseData> {

    private int pageNumber;

    private int pageSize;

    public VipList(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/viplist";
    }

    public static class VipListResponseData extends BaseResponseData implements Serializable {

        private VipListPage page;

        public VipListPage getPage() {
            return page;
        }

        @Override
        public boolean isEmpty() {
            // page is tested first so getContent is never called on null; with a page present,
            // emptiness rests on Util.getCount returning 0 for the content list.
            return page == null || Util.getCount(page.getContent()) == 0;
        }
    }

    public static class VipListPage implements Serializable {
        private List<VipListResult> content;

        public List<VipListResult> getContent() {
            return content;
        }
    }

    /**
     * Every field is a String, so times and amounts are not parsed here.
     */
    public static class VipListResult implements Serializable {
        private String create_time;
        private String name;
        private String pay_m;
        private String status_msg;

        public String getCreate_time() {
            return create_time;
        }

        public String getName() {
            return name;
        }

        public String getPay_m() {
            return pay_m;
        }

        public String getStatus_msg() {
            return status_msg;
        }
    }
}
