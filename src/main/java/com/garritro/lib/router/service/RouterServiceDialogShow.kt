/*
 * Shows a server-configured dialog from a router path. handle reads title, content, picture,
 * button text and JSON action objects for ok, cancel, show and dismiss from the URL. It builds a
 * rounded-corner dialog and queues it with the shared DialogManager. Each dialog callback tags its
 * action with an opt value and passes it to dispatchListener. Type 1 posts the action on the event
 * bus, type 2 opens params as a router URI, and any other type shows a toast.
 */
package com.garritro.lib.router.service

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.router.RouterDialogParamJson
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.dialog.DialogManager
import com.garritro.lib.ui.dialog.RoundCornerWithImageDialogBuilder
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.Util

/**
 * 服务器控制复用版提示框
 */
@Route(path = "/dialog/show")
class RouterServiceDialogShow : BaseRouterService {

    /**
     * Replaced on every handle call, with the application context as fallback.
     */
    var context: Context? = null
    var tag: String? = RouterServiceDialogShow::class.simpleName
    /**
     * Shared by all dialogs this instance has queued, so it always holds the sid of the latest
     * handle call.
     */
    var sid:String ?=""

    override fun init(context: Context?) {
        this.context = context
    }

    override fun handle(context: Context?, path: String?) {
        this.context = context?: BaseApplication.getContext()
        path?.let {
            sid = Util.getUrlParameter(path, "sid")
            // Captured per call because a later handle overwrites the sid field before this
            // dialog's buttons are pressed.
            val callSid = sid
            val type = Util.parseInt(Util.getUrlParameter(path, "type")).toInt()
            val title = Util.getUrlParameter(path, "title")
            val content = Util.getUrlParameter(path, "content")
            val pic = Util.getUrlParameter(path, "pic")
            val ok = Util.getUrlParameter(path, "ok")
            val onOk = Util.getUrlParameter(path, "onOk")
            // Each action is parsed separately. A missing or unparseable action leaves its
            // callback with null, which dispatchListener ignores.
            val onOkJson: RouterDialogParamJson? = Util.parseJson(onOk, RouterDialogParamJson::class.java)

            val onCancel = Util.getUrlParameter(path, "onCancel")
            val onCancelParam: RouterDialogParamJson? = Util.parseJson(onCancel, RouterDialogParamJson::class.java)

            val onShow = Util.getUrlParameter(path, "onShow")
            val onShowParam: RouterDialogParamJson? = Util.parseJson(onShow, RouterDialogParamJson::class.java)

            val onDismiss = Util.getUrlParameter(path, "onDismiss")
            val onDismissParam: RouterDialogParamJson? = Util.parseJson(onDismiss, RouterDialogParamJson::class.java)

            val mRoundCornerWithImageDialogBuilder =
                RoundCornerWithImageDialogBuilder(this.context).setImageUrl(pic).setTitle(title).setContent(content)
                    .setType(type).setButtonText(ok).setOkListener { v ->
                        this@RouterServiceDialogShow.sid = callSid
                        onOkClick(onOkJson, this@RouterServiceDialogShow, v)
                    }.setCloseListener { v ->
                        this@RouterServiceDialogShow.sid = callSid
                        // The close button reuses the dismiss action object rather than a separate
                        // one.
                        onCloseClick(onDismissParam, this@RouterServiceDialogShow, v)
                    }.addOnDismissListener { di ->
                        this@RouterServiceDialogShow.sid = callSid
                        onDismiss(onDismissParam, this@RouterServiceDialogShow, di)
                    }.setOnShowListener { di ->
                        this@RouterServiceDialogShow.sid = callSid
                        onShow(onShowParam, this@RouterServiceDialogShow, di)
                    }.setOnCancelListener { di ->
                        this@RouterServiceDialogShow.sid = callSid
                        onCancel(onCancelParam, this@RouterServiceDialogShow, di)
                    }
            // The builder is handed to DialogManager rather than shown directly here.
            DialogManager.getInstance().add(mRoundCornerWithImageDialogBuilder)
        }
    }

    /**
     * Closes the dialog that owns the clicked view, then dispatches the ok action marked "ok".
     */
    private fun onOkClick(json: RouterDialogParamJson?, service: RouterServiceDialogShow, v: View) {
        DialogUtil.cancelDialog(v)
        json?.let {
            it.opt = "ok"
        }
        service.dispatchListener(json)
    }

    /**
     * Marks the shared dismiss action "close" before dispatching it. Any later dismiss callback on
     * the same object is then skipped by onDismiss, so close is reported once, not twice.
     */
    private fun onCloseClick(json: RouterDialogParamJson?, service: RouterServiceDialogShow, v: View) {
        DialogUtil.cancelDialog(v)
        json?.let {
            it.opt = "close"
        }
        service.dispatchListener(json)
    }

    /**
     * Dismisses the dialog explicitly, then reports the cancel action with opt "cancel".
     */
    private fun onCancel(json: RouterDialogParamJson?, service: RouterServiceDialogShow, dialog: DialogInterface) {
        dialog.dismiss()
        json?.let {
            it.opt = "cancel"
        }
        service.dispatchListener(json)
    }

    private fun onShow(json: RouterDialogParamJson?, service: RouterServiceDialogShow, dialog: DialogInterface) {
        json?.let {
            it.opt = "show"
        }
        service.dispatchListener(json)
    }

    private fun onDismiss(json: RouterDialogParamJson?, service: RouterServiceDialogShow, dialog: DialogInterface) {
        // Opt stays "close" once the close button has set it, so every later dismiss of this
        // dialog is suppressed.
        if (json?.opt == "close") return
        json?.let {
            it.opt = "dismiss"
        }
        service.dispatchListener(json)
    }

    /**
     * Null actions are ignored. Otherwise the action's sid is set from the shared field, and type
     * picks the route.
     */
    fun dispatchListener(listener: RouterDialogParamJson?){
        if(listener == null){
            return
        }
        Log.i(tag, "listenerProcess : ${listener.opt}, params : ${listener.params}")
        listener.sid = sid
        when (listener.type) {
            1 -> {
                if (!TextUtils.isEmpty(listener.params)) {
                    if (!TextUtils.isEmpty(sid)) {
                        // Case-sensitive replacement of every literal "sid" in params, written
                        // back into the object. For example, with params "detail?id=sid" and sid
                        // "42", the result is "detail?id=42".
                        listener.params = listener.params.replace("sid", sid!!, false)
                    }
                    // With type 1, the action is posted only when params is non-empty, even if sid
                    // is empty.
                    EventBusUtil.post(listener)
                }
            }
            2 -> {
                if (!TextUtils.isEmpty(listener.params)) {
                    // params is treated as a full router URI string.
                    RouterUtil.openUriString(listener.params)
                }
            }
            else -> {
                ToastUtil.show("invalid type : ${listener.type}")
            }
        }
    }
}
