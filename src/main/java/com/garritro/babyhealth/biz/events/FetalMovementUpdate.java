/*
 * Event wrapping one GetDayLog.DataInfor record, set at construction and returned unchanged by
 * getDataInfo.
 */
package com.garritro.babyhealth.biz.events;

import com.garritro.babyhealth.api.babylog.GetDayLog;

public class FetalMovementUpdate {

    private GetDayLog.DataInfor dataInfo;

    public FetalMovementUpdate(GetDayLog.DataInfor dataInfor){
        this.dataInfo = dataInfor;
    }

    public GetDayLog.DataInfor getDataInfo(){
        return dataInfo;
    }
}
