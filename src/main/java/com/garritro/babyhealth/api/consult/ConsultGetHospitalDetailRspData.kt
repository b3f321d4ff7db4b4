/*
 * Detail reply holding one nullable MechanismList, which outside code can read but not assign.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.BaseResponseData

class ConsultGetHospitalDetailRspData: BaseResponseData(){
    var mechanism: MechanismList ?= null
        private set
}
