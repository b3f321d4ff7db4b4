/*
 * Builds a request that deletes daily records at APIConfig.DEL_ONE_SECOND. Each date is held both
 * as a raw long time and as an integer day key. The constructor goes through updateList, which
 * fills both lists with one entry each.
 */
package com.garritro.babyhealth.api.onesecond;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除某一天的每日一秒记录
 */
public class DelOneSecondReq extends NewAPIBaseRequest<APIEmptyResponseData> {

    /**
     * 删除的记录时间
     */
    private List<Long> recordDateList;

    /**
     * Day key derived from a record time by formatting it as year-month-day and parsing the result
     * as an int. It is filled in step with recordDateList by updateList.
     */
    private List<Integer> recordDateKeyList;

    /**
     * @param recordDate 要删除的记录时间
     */
    public DelOneSecondReq(long recordDate) {
        updateList(recordDate);
    }

    @Override
    public String getUrl() {
        return APIConfig.DEL_ONE_SECOND;
    }

    /**
     * Replaces only the raw time list. recordDateKeyList is left unchanged, so after this call the
     * two lists can disagree.
     */
    public void setRecordDateList(List<Long> recordDateList) {
        this.recordDateList = recordDateList;
    }

    /**
     * Reuses an existing time list after clearing it, and always creates a new key list. After the
     * call both lists hold exactly one entry for recordDate, whatever they held before.
     */
    public void updateList(long recordDate) {
        if (recordDateList != null) {
            recordDateList.clear();
            recordDateList.add(recordDate);
        } else {
            recordDateList = new ArrayList<>();
            recordDateList.add(recordDate);
        }
        recordDateKeyList = new ArrayList<>();
        recordDateKeyList.add(Util.parseInt(DateTimeUtil.formatYMD(recordDate)));
    }
}
