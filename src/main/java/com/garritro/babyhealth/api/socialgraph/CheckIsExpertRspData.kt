/*
 * Reply type for CheckIsExpert, carrying isExpert as an integer flag rather than a Boolean.
 */
package com.garritro.babyhealth.api.socialgraph

import com.garritro.lib.api.BaseResponseData

class CheckIsExpertRspData(val isExpert: Int) : BaseResponseData()
