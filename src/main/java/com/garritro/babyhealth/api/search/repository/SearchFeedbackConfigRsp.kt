/*
 * Feedback config response carrying an optional feedback URL.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.lib.api.BaseResponseData

class SearchFeedbackConfigRsp(val feedbackUrl: String?) : BaseResponseData()
