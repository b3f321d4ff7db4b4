/*
 * Reply to the mechanism city request: a nullable list of city name strings.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.BaseResponseData

class ConsultGetHospitalCityRspData(val cityList: List<String>?) : BaseResponseData()
