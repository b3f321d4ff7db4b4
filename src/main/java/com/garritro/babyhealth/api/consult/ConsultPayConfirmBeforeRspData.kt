/*
 * Reply to the pre-payment check, holding only a nullable skipModel string.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.BaseResponseData

class ConsultPayConfirmBeforeRspData(val skipModel: String?): BaseResponseData()
