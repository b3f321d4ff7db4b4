/*
 * Response shared by GetRecommendTags and GetHotTags, carrying a nullable CoupTag list.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.api.BaseResponseData

class GetRecommendTagsData(
        val tags: List<CoupTag>?
) : BaseResponseData() {
}
