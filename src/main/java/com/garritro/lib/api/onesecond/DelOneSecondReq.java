/*
 * Request to delete one-second records at DEL_ONE_SECOND, identified by a list of record dates,
 * with an empty response. The single-date constructor and updateList each produce a one-item list.
 */
package com.garritro.lib.api.onesecond;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.util.ArrayList;
import java.util.List;

public class DelOneSecondReq extends NewAPIBaseRequest<APIEmptyResponseData> {

    private List<Long> recordDateList;

    public DelOneSecondReq(List<Long> recordDateList){
        this.recordDateList = recordDateList;
    }

    public void setRecordDateList(List<Long> recordDateList) {
        this.recordDateList = recordDateList;
    }

    public DelOneSecondReq(long recordDate){
        recordDateList = new ArrayList<>();
        recordDateList.add(recordDate);
    }

    /**
     * Reuses the existing list object when there is one. A list passed to the constructor or
     * setter is therefore cleared and left holding only recordDate.
     */
    public void updateList(long recordDate) {
        if (recordDateList != null){
            recordDateList.clear();
            recordDateList.add(recordDate);
        } else {
            recordDateList = new ArrayList<>();
            recordDateList.add(recordDate);
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.DEL_ONE_SECOND;
    }
}
