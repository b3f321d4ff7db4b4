/*
 * Base for a POST call that sends the subclass's own fields as a form and parses the reply into
 * APIBaseResponse of the subclass's type argument. request() copies user data from
 * BaseRequestData, writes this object's JSON into body, then posts every RequestBodyForm field.
 * checkState() and hasData() classify the parsed result.
 */
package com.garritro.lib.api.jetpack

import com.garritro.lib.api.APIBase
import com.garritro.lib.api.APIBaseResponse
import com.garritro.lib.api.APIUtils
import com.garritro.lib.api.BaseRequestData
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.OmittedAnnotation
import com.garritro.lib.api.RequestBodyForm
import com.garritro.lib.api.base.RetrofitBase
import com.garritro.lib.api.viewmodel.util.TypeUtil
import com.garritro.lib.json.JsonUtil
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.util.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request

/**
 * 基础网络请求封装
 */
abstract class BaseApi<T: BaseResponseData>(
    @OmittedAnnotation
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * This field and the ones below carry no exclusion annotation, so Gson writes them into the
     * JSON that fills body.
     */
    private var traceLogId: String? = null

    private var uid: Int = 0
    private var memberId2: String? = null
    private var childId: String? = null
    private lateinit var appDevice: BaseRequestData
    private var cts: Long = -1

    /**
     * The only form field declared here: it is sent as the pair named body, and it is left out of
     * its own JSON.
     */
    @RequestBodyForm
    private var body: String? = null

    abstract fun requestUrl(): String

    /**
     * Maps the result to a state: null gives 3, failure or missing data gives 4, data gives 2, or
     * 5 when processEmpty says empty; e.g. success with data and isEmpty true gives 5.
     */
    fun checkState(rsp: APIBaseResponse<T>?): Int {
        return when {
            rsp == null -> 3
            rsp.isSuccess && rsp.data != null -> {
                if(processEmpty(rsp.isEmpty)) {
                    5
                } else {
                    2
                }
            }
            else -> 4
        }
    }

    open fun processEmpty(isEmpty: Boolean): Boolean {
        return isEmpty
    }

    /**
     * Returns null with no call when the network is down, on a non-success HTTP status, or on any
     * thrown error, which is only printed.
     */
    suspend fun request(): APIBaseResponse<T>? {
        if (!Util.isNetworkAvailable(BaseApplication.getContext(), false)) {
           return null
        }

        appDevice = BaseRequestData.getInstance()
        uid = appDevice.userId
        traceLogId = UUID.randomUUID().toString()
        memberId2 = appDevice.memberId2
        childId = appDevice.childId

        return withContext(defaultDispatcher) {
            val client = RetrofitBase.getClient()
            val requestHeaders = APIUtils.getCommonHeaders()
            APIBase.getSignHeader(requestUrl(), requestHeaders, null)
            // Must run before getBodyParams, which reads body back as a form pair.
            body = BodyUtil.getBody(this@BaseApi)
            val bodyParams = BodyUtil.getBodyParams(this@BaseApi)
            val builder = FormBody.Builder()
            if (bodyParams != null && !bodyParams.isEmpty()) {
                for (param in bodyParams) {
                    builder.add(param.name, param.value)
                }
            }
            val request = Request.Builder().url(requestUrl()).method("POST", builder.build()).tag("NO_DEFAULT_BODY").build()
            kotlin.runCatching {
                client.newCall(request).execute().use { response ->
                if (response.isSuccessful()) {
                    // Needs a class that extends BaseApi directly with a concrete type, e.g.
                    // GetLikeReasonCfg yields GetLikeReasonCfgRsp; otherwise the cast fails, is
                    // caught, and null is returned.
                    val clsPT = this@BaseApi.javaClass.genericSuperclass as ParameterizedType
                    val clsT = clsPT.actualTypeArguments[0]
                    val typeOfT: Type = TypeUtil.type(APIBaseResponse::class.java, clsT)

                    val gson = JsonUtil.getGsonBuilder().setExclusionStrategies(BodyUtil.exclusionStrategy).create()
                    return@withContext gson.fromJson<APIBaseResponse<T>>(response.body()?.string(), typeOfT)

                }
                }
            }.onFailure {
                it.printStackTrace()
            }
            return@withContext null
        }

    }

    fun hasData(state: Int): Boolean {
        return state == 5 || state == 2
    }
}
