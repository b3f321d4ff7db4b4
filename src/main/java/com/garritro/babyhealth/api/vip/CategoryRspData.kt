/*
 * Response that wraps a nullable list of CategoryInfo tree nodes.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.BaseResponseData

class CategoryRspData(val list: List<CategoryInfo>?) : BaseResponseData()
