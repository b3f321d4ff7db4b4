/*
 * Intercepts router navigation. A request for the personal dynamic page first asks the server
 * whether the given id belongs to an expert. If it does, the expert homepage opens instead and the
 * original route is interrupted. Any other path, a failed request or a non-expert answer lets the
 * route continue unchanged.
 */
package com.garritro.babyhealth.biz.mine.util

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.garritro.babyhealth.api.socialgraph.CheckIsExpert
import com.garritro.babyhealth.api.socialgraph.CheckIsExpertRspData
import com.garritro.lib.api.APIBase
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.Util

@Interceptor(name = "ExpertInterceptor", priority = 6)
open class ExpertInterceptor : IInterceptor {

    private var context: Context? = null

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        var path = postcard?.path
        // For example, a uri made of RouterUtil.APP_URI_PREFIX followed by /mine/personaldynamic
        // yields that path. A uri without the prefix keeps the empty path, and a null path skips
        // this block; both fall to the else branch.
        if (path?.isEmpty() == true) {
            // no path given: take it from the uri after the scheme and host
            if (postcard?.uri?.toString()?.startsWith(RouterUtil.APP_URI_PREFIX) == true) {
                path = postcard!!.uri.toString().substring(RouterUtil.APP_URI_PREFIX.length)
            }
        }
        LogUtil.i("ExpertInterceptor", "path : " + path + ", uri : " + postcard?.uri)
        when (path) {
            "/mine/personaldynamic" -> {
                // The id may be null; it is sent to the check unchanged and reused in the expert
                // homepage uri.
                val id = postcard?.extras?.getString("id")
                val setExpertRequest = CheckIsExpert(id)
                setExpertRequest.setInThread(true)
                setExpertRequest.requestWithoutLoading(object : APIBase.ResponseListener<CheckIsExpertRspData?> {
                    override fun onSuccess(data: CheckIsExpertRspData?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {

                        if (isBusinessSuccess && data?.isExpert == 1) {
                            RouterUtil.openUriNoContext(Util.getUri("/expert/homepage", "id", id))
                            // The interrupt stops the original navigation, so only the expert
                            // homepage is opened.
                            callback?.onInterrupt(null)
                        } else {
                            callback?.onContinue(postcard)
                        }
                    }

                    override fun onFailure(code: Int, result: String?) {
                        callback?.onContinue(postcard)

                    }
                })
            }
            else -> callback?.onContinue(postcard)
        }
    }

    override fun init(context: Context?) {
        this.context = context
    }
}
