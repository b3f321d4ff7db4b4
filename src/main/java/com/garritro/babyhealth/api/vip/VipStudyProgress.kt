/*
 * Uploads video study progress for a model code and topic, expecting only the base response data.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.v66.NewAPIBaseRequest

/**
 * 上传视频学习进度
 */
class VipStudyProgress(val modelCode: String?, val topicId: String?, val progress: String?) : NewAPIBaseRequest<BaseResponseData>() {
    override fun getUrl(): String {
        return APIConfig.VIP_GATEWAY + "/studyProgress/uploadProgress"
    }
}
