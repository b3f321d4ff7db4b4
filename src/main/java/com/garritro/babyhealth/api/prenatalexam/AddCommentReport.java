/*
 * Submits a report on a comment to one fixed endpoint.
 */
package com.garritro.babyhealth.api.prenatalexam;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 举报评论
 *
 */
public class AddCommentReport extends APIBaseRequest<APIEmptyResponseData> {

    private String reportText;
    private String sid;
    private int type;

    /**
     * The arguments are stored under different names: info goes to reportText, accountId to sid
     * and accountType to type.
     */
    public AddCommentReport(String info, String accountId, int accountType) {
        this.reportText = info;
        this.sid = accountId;
        this.type = accountType;
    }

    @Override
    public String getUrl() {
        return APIConfig.PRENATAL_EXAM_ADD_REPORT;
    }
}
