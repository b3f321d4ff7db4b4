/*
 * Serves web page requests for native capabilities, of which only the permission type is handled.
 * request takes the top activity as a BaseActivity and asks it for the permissions named in the
 * comma-separated tag. On grant, grantedProcess reads the location for each location entry; on
 * denial a message is sent instead. Every reply goes back to the page through runJavascriptAppToJs
 * with 183 and the JSON form of a ToUrl.
 */
package com.garritro.lib.util

import android.Manifest
import com.garritro.lib.permission.PermissionUtil
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.ui.view.webview.BaseWebViewJavaScriptInterface
import java.io.Serializable
import kotlin.jvm.JvmStatic

object H5NativeUtils {
    const val PERMISSION_LOCATION = "location"

    private const val TYPE_DEFAULT = 0
    private const val TYPE_PERMISSION = 1

    /**
     * Maps comma-separated names to Android permissions: "location" adds coarse and fine location
     * and any other name adds nothing, so "location,camera" yields two entries and "camera" an
     * empty array.
     */
    private fun getPermissions(permission: String): Array<String> {
        val permissions = Regex(",").split(permission).toTypedArray()

        val list = ArrayList<String>()
        for (item in permissions) {
            when (item) {
                PERMISSION_LOCATION -> {
                    list.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                    list.add(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        }
        return list.toTypedArray()
    }

    private fun grantedProcess(jsInterface: BaseWebViewJavaScriptInterface, type: Int, tag: String) {
        // One ToUrl is created for the whole call and filled inside each location callback, where
        // tag is set to the single matched name rather than the whole tag string.
        val toUrl = ToUrl()
        val permissions = Regex(",").split(tag).toTypedArray()
        for (item in permissions) {
            when (item) {
                PERMISSION_LOCATION -> {
                    LocationUtil.getInstance().ReadLocation(
                        BaseApplication.getContext(),
                        object : LocationUtil.LocationListener {
                            override fun onReceiveLocation(
                                isComplete: Boolean,
                                locationInfo: String
                            ) {
                                jsInterface?.let {
                                    toUrl.type = type
                                    toUrl.tag = item

                                    // A complete read sends the location text in bizArgs; a failed
                                    // one sends a location-failed message instead.
                                    if (isComplete) {
                                        toUrl.bizArgs = locationInfo
                                    } else {
                                        toUrl.msg = "定位失败"
                                    }

                                    it.runJavascriptAppToJs(
                                        183,
                                        Util.getJson(toUrl)
                                    )
                                }
                            }
                        })
                }
            }
        }
    }

    @JvmStatic
    fun request(jsInterface: BaseWebViewJavaScriptInterface, type: Int, tag: String) {
        var activity = Util.getTopActivity() as BaseActivity<*>
        // Any type other than TYPE_PERMISSION is ignored.
        when (type) {
            TYPE_PERMISSION -> requestPermission(jsInterface, activity, type, tag)
            else -> {
            }
        }
    }

    private fun requestPermission(
        jsInterface: BaseWebViewJavaScriptInterface,
        activity: BaseActivity<*>?,
        type: Int,
        tag: String
    ) {

        activity?.let { topActivity ->
            topActivity.requestPermissions(
                null,
                object : PermissionUtil.PermissionListener {

                    // The permission list is rebuilt from tag each time it is asked for.
                    override fun getRequestPermissions(): Array<String> {
                        return getPermissions(tag)
                    }

                    override fun granted() {
                        grantedProcess(jsInterface, type, tag)
                    }

                    // On denial the reply echoes the full tag and a user-denied message, without
                    // naming which permissions were refused.
                    override fun denied(deniedList: List<String>) {
                        jsInterface?.let {
                            val toUrl = ToUrl()
                            toUrl.type = type
                            toUrl.tag = tag
                            toUrl.msg = "用户拒绝授权"
                            it.runJavascriptAppToJs(
                                183,
                                Util.getJson(toUrl)
                            )
                        }
                    }
                })

        }
    }

    /**
     * Reply payload serialized by Util.getJson: type echoes the request type, tag the permission
     * name, and msg or bizArgs carries the error or the result.
     */
    private class ToUrl : Serializable {
        var type: Int = 0
        var tag: String? = null
        var msg: String? = null
        var bizArgs: String? = null
    }
}
