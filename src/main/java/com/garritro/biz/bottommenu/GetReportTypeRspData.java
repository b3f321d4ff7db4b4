/*
 * Response data carrying a list of report types, each with a type code and a display name, on top
 * of BaseResponseData's fields.
 */
package com.garritro.biz.bottommenu;

import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * 举报服务返回数据
 *
 */
public class GetReportTypeRspData extends BaseResponseData {

    /**
     * Has no setter here; getEntity returns it as is, possibly null.
     */
    private List<ReportEntity> entity;

    public List<ReportEntity> getEntity() {
        return entity;
    }

    public class ReportEntity implements Serializable {
        private String type;

        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
