/*
 * One page of timeline results: a nullable list of ExpertFeeds, a total size and a hasNext flag.
 */
package com.garritro.babyhealth.api.socialgraph

import com.garritro.lib.api.BaseResponseData

class ExpertPersonalTimelineRsp(val feeds: List<ExpertFeeds>?,
                                val totalSize: Long,
                                val hasNext: Boolean) : BaseResponseData()
