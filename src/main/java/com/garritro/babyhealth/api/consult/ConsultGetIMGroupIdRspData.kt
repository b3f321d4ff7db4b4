/*
 * Reply to the group id lookup, holding a nullable groupId string.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.BaseResponseData

class ConsultGetIMGroupIdRspData(val groupId: String?): BaseResponseData()
