/*
 * Opens the publish-edit page or a media picker through RouterUtil, or shows a full-screen
 * publish-type chooser. Every path fills a Bundle with the same keys: id, reftype, refid,
 * contenttype, reftitle, show, requestCode, show_title, and path fixed to /coup/edit.
 * showPublishTypeDialog also adds alertbox. The public overloads differ only in which optional
 * values they pass on, with showDefaultPublishDialog passing null title and alert and
 * showPublishTypeDialogNoAlert passing a null alert. openMediaPicker nests the edit bundle inside
 * a router bundle whose path depends on the media type, so the edit-page data travels under the
 * key "bundle".
 */
package com.garritro.babyhealth.biz.coup.util

import android.app.Activity
import android.os.Bundle

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.garritro.babyhealth.biz.coup.view.PublishTypeSelectView
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.DialogUtil

import kotlin.jvm.JvmStatic

object PublishUtil {
    /**
     * @param id
     * @param resourceId
     * @param resourceCode
     * @param shipCode
     * @param requestCode
     * @param isShowAnim
     * @param referTitle
     * @param isShowTitle true:展示标题
     */
    @JvmStatic
    fun openEditPage(
        activity: Activity,
        id: String?, resourceId: String?,
        resourceCode: String?, shipCode: String?,
        requestCode: Int, isShowAnim: Boolean,
        referTitle: String?,
        isShowTitle: Boolean = true
    ) {
        // The bundle goes straight to RouterUtil, whose "path" entry names the destination, and no
        // navigation callback is given.
        val bundle = Bundle()
        bundle.putString("id", id)
        // 资源类型
        bundle.putString("reftype", resourceCode)
        // 参考资源id
        bundle.putString("refid", resourceId)
        // 自动转化东西的content Type
        bundle.putString("contenttype", shipCode)
        // 参考资源title
        bundle.putString("reftitle", referTitle)
        // The key "show" carries isShowAnim.
        bundle.putBoolean("show", isShowAnim)

        // requestCode travels inside the bundle instead of as a separate router argument.
        bundle.putInt("requestCode", requestCode)
        bundle.putString("path", "/coup/edit")
        bundle.putBoolean("show_title", isShowTitle)

        RouterUtil.openByBundle(activity, bundle, null)
    }

    @JvmStatic
    fun showDefaultPublishDialog(
        activity: Activity,
        id: String?, resourceId: String?,
        resourceCode: String?, shipCode: String?,
        requestCode: Int, isShowAnim: Boolean
    ) {
        // Passes a null title and a null alert, so isShowTitle takes its default of true.
        showPublishTypeDialog(
            activity,
            id,
            resourceId,
            resourceCode,
            shipCode,
            requestCode,
            isShowAnim,
            null, null
        )
    }


    /**
     * @param resourceCode 资源类型
     * @param resourceId 资源Id
     * @param shipCode 内容预置类型
     * @param requestCode
     */
    @JvmStatic
    fun showPublishTypeDialog(
        activity: Activity,
        id: String?,
        resourceId: String?,
        resourceCode: String?,
        shipCode: String?,
        requestCode: Int,
        isShowAnim: Boolean,
        referTitle: String?,
        alertInfo: String?,
        isShowTitle: Boolean=true
    ) {
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("reftype", resourceCode)
        bundle.putString("refid", resourceId)
        bundle.putString("contenttype", shipCode)
        bundle.putString("reftitle", referTitle)
        bundle.putBoolean("show", isShowAnim)

        bundle.putInt("requestCode", requestCode)
        bundle.putString("path", "/coup/edit")
        // Only this builder adds "alertbox", and a null alertInfo still puts the key with a null
        // value.
        bundle.putString("alertbox", alertInfo)
        bundle.putBoolean("show_title", isShowTitle)

        // Here the bundle goes to the type-select view rather than to the router, and the view
        // must receive it through initTransferInfo before the dialog is shown.
        val publishTypeSelectView = PublishTypeSelectView(activity)

        publishTypeSelectView.initTransferInfo(bundle)
        DialogUtil.showFullScreenDialog(activity, publishTypeSelectView)
    }

    /**
     * 展示 发布分享箱 的dialog（不传alertInfo）
     * @param activity
     * @param resourceCode 资源类型
     * @param resourceId 资源Id
     * @param shipCode 内容预置类型
     * @param requestCode
     */
    @JvmStatic
    fun showPublishTypeDialogNoAlert(
        activity: Activity,
        id: String?,
        resourceId: String?,
        resourceCode: String?, shipCode: String?,
        requestCode: Int, isShowAnim: Boolean,
        referTitle: String?,
        isShowTitle: Boolean = true
    ) {
        // Keeps the caller's title and isShowTitle and only fixes alertInfo to null.
        showPublishTypeDialog(
            activity,
            id,
            resourceId,
            resourceCode,
            shipCode,
            requestCode,
            isShowAnim,
            referTitle,
            null,
            isShowTitle
        )
    }

    /**
     * @param type 0:图片；1:视频
     */
    @JvmStatic
    fun openMediaPicker(
        activity: Activity,
        type: Int,
        id: String?,
        resourceId: String?,
        resourceCode: String?, shipCode: String?,
        requestCode: Int, isShowAnim: Boolean,
        referTitle: String?
    ) {
        // The edit bundle always requests that the title be shown, because true is passed for
        // isShowTitle.
        openMediaSelectPage(activity, type, buildEditBundle(
                id, resourceId, resourceCode, shipCode, requestCode, isShowAnim, referTitle, true))
    }

    @JvmStatic
    fun openMediaSelectPage(activity: Activity, type: Int, bundle: Bundle?) {
        // A null bundle opens nothing.
        if (bundle == null) {
            return
        }
        // media_type is written into the caller's own bundle, so the Bundle passed in is changed.
        bundle.putInt("media_type", type)
        val routerBundle = Bundle()
        // type 0 selects /photo/photo_select, and any other value, for example 1, selects
        // /media/select.
        routerBundle.putString("path",  if (type == 0) "/photo/photo_select" else "/media/select")
        if (type == 0) {
            // These three extras are added only for the photo page, and their values are passed
            // through as they stand.
            routerBundle.putInt("title_style", 2)
            routerBundle.putInt("content", 9)
            routerBundle.putBoolean("type", true)
        } else {
            routerBundle.putBoolean("is_publish", true)
        }
        // The edit bundle is nested whole under "bundle" in the router bundle.
        routerBundle.putBundle("bundle", bundle)
        // Every callback method is empty, so found, arrival, interrupt and lost outcomes are all
        // ignored.
        RouterUtil.openByBundle(activity, routerBundle, object : NavigationCallback {
            override fun onFound(postcard: Postcard?) {
            }

            override fun onArrival(postcard: Postcard?) {
            }

            override fun onInterrupt(postcard: Postcard?) {
            }

            override fun onLost(postcard: Postcard?) {
            }
        })
    }

}

/**
 * Private extension used only by openMediaPicker, filling the same keys as openEditPage but
 * without alertbox.
 */
private fun PublishUtil.buildEditBundle(
    id: String?,
    resourceId: String?,
    resourceCode: String?,
    shipCode: String?,
    requestCode: Int,
    isShowAnim: Boolean,
    referTitle: String?,
    isShowTitle: Boolean
): Bundle {
    val bundle = Bundle()
    bundle.putString("id", id)
    bundle.putString("reftype", resourceCode)
    bundle.putString("refid", resourceId)
    bundle.putString("contenttype", shipCode)
    bundle.putString("reftitle", referTitle)
    bundle.putBoolean("show", isShowAnim)

    bundle.putInt("requestCode", requestCode)
    bundle.putString("path", "/coup/edit")
    bundle.putBoolean("show_title", isShowTitle)
    return bundle
}
