/*
 * Follows or unfollows a user through FollowRequest and spreads the new state to the UI and the
 * rest of the app. followProcess sends a follow straight to follow(), but an unfollow first needs
 * the user's confirmation in a dialog. follow() then sends the request and, on business success,
 * shows a toast, logs statistics, updates the listener and the tapped view, posts an
 * AddDeleteEvent and sends a follow-change broadcast. After a new follow it may open a
 * recommendation dialog, at most once per calendar day per member, tracked by a timestamp in
 * ProfileUtil that also sets the request's popStatus. Follow icons in that dialog loop back into
 * followProcess with their own listener.
 */
package com.garritro.lib.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.garritro.lib.R
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.follow.FollowRequest
import com.garritro.lib.api.follow.RecommendItemData
import com.garritro.lib.api.follow.RecommendsHomeResponseData
import com.garritro.lib.databinding.FollowIntroBinding
import com.garritro.lib.databinding.FollowItemViewBinding
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.FollowButton
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object FollowUtil {
    /**
     * Prefix of the ProfileUtil key holding the last time the recommendation dialog was shown; the
     * current member's id is appended so each member is tracked separately.
     */
    private const val FOLLOW_INTRO_TIME = "follow_intro_time_"

    /**
     * Upper bound on recommended users put into the intro dialog; longer lists are cut to their
     * first three.
     */
    private const val MAX_DISPLAY_FOLLOW_ITEM = 3

    @JvmStatic
    fun <T : FollowProcessListener> followChangeBroadcastProcess(
        adapter: T?,
        intent: Intent,
        isVisible: Boolean
    ) {
        // Extras missing from the intent give a null uid, which is skipped below, and a
        // not-followed state.
        val uid = intent.getStringExtra("uid")
        val isFollow =
            intent.getBooleanExtra("is_followed", false)
        if (!TextUtils.isEmpty(uid) && adapter != null) {
            adapter.updateFollowStatus(uid, isFollow, isVisible)
        }
    }

    fun showListItemFollowImage(isFollowed: Boolean, followView: ImageView) {
        followView.setBackgroundResource(
            if (isFollowed)
                R.drawable.ic_followed
            else
                R.drawable.ic_follow
        )
    }

    @JvmStatic
    fun followProcess(
        context: Context?, uid: String?, isFollowed: Boolean, view: View?, listener: FollowProcessListener?,
        event: String?, label: String?) {
        // Same as the full overload with no properties, so no GIO follow statistic is logged.
        followProcess(context, uid, isFollowed, view, listener, event, label, null)
    }

    @JvmStatic
    fun followProcess(
        context: Context?,
        uid: String?,
        isFollowed: Boolean,
        view: View?,
        listener: FollowProcessListener?,
        event: String?,
        label: String?,
        props: JSONObject?
    ) {
        // isFollowed is the current state: following needs no confirmation, while unfollowing
        // waits for the dialog's confirm, which closes the dialog before the request is sent.
        if (!isFollowed) {
            follow(context, view, uid, false, event, label, props, listener)
        } else {
            DialogUtil.simpleMsgCancelConfirmDialog(context, "确定不再关注这位用户了吗？",
                WithoutDoubleClickCheckListener(WithoutDoubleClickCheckListener.OnClickListener { dialogView ->
                    DialogUtil.cancelDialog(dialogView)
                    follow(context, view, uid, true, event, label, props, listener)
                }))
        }
    }

    /**
     * isFollow here is the state before the call, so true means this call unfollows; the request,
     * toast, drawables and events all use its inverse as the new state.
     */
    private fun follow(
        context: Context?, itemView: View?, uid: String?, isFollow: Boolean, event: String?, label: String?,
        gioProperties: JSONObject?, listener: FollowProcessListener?) {
        // When Util.needLogin returns true, no request is sent and nothing below runs.
        if (Util.needLogin(context)) {
            return
        }

        val request = FollowRequest(uid, !isFollow)
        // popStatus is set only when the listener asks for the recommendation: 1 if the intro
        // dialog was already shown today, 0 otherwise; without that listener it is left untouched.
        if (listener != null && listener.checkShowIntroFollowOtherUsers()) {
            val lastIntroFollowTimeKey = FOLLOW_INTRO_TIME + UserInforUtil.getMemberStrId()
            val today = System.currentTimeMillis()
            val lastTime = ProfileUtil.getKeyValueLong(lastIntroFollowTimeKey)
            if (DateTimeUtil.isSameDay(lastTime, today)) {
                request.popStatus = 1
            } else {
                request.popStatus = 0
            }
        }
        request.request(context, object : APIBase.ResponseListener<RecommendsHomeResponseData> {
            override fun onSuccess(
                data: RecommendsHomeResponseData?,
                result: String?,
                code: String?,
                msg: String?,
                isBusinessSuccess: Boolean
            ) {
                // Every UI and state update below runs only when the response is marked a business
                // success.
                if (isBusinessSuccess) {
                    ToastUtil.show(
                        context, if (isFollow) "已取消关注" else "关注成功"
                    )
                    // The statistics event needs both event and label; either being null or empty
                    // skips it.
                    if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(label)) {
                        StatisticsUtil.onEvent(context, event, label)
                    }
                    if (!isFollow) {
                        gioProperties?.let { props ->
                            //只有添加关注时候才会有gio统计
                            StatisticsUtil.onGioFollow(props)
                        }
                    }
                    // The listener learns the new state first; if it does not restyle views itself
                    // it is handed the tapped view, and a new follow with the intro enabled checks
                    // the response's recommendList for the recommendation dialog.
                    if (null != listener) {
                        listener.updateFollowStatus(uid, !isFollow, true)
                        if (!listener.autoUpdateResource()) {
                            listener.updateFollowResource(itemView, !isFollow)
                        }
                        //关注推荐
                        if (!isFollow && listener.checkShowIntroFollowOtherUsers()) {
                            checkShowFollowGuide(context, data?.recommendList)
                        }
                    }
                    // This branch restyles the view only when no listener takes that job; the
                    // event string picks the drawable family, and since isFollow is the old state,
                    // true (just unfollowed) selects a follow icon and false a followed icon.
                    if (itemView != null && (null == listener || listener.autoUpdateResource())) {
                        if (itemView is ImageView) {
                            try {
                                if ("coup" == event || "note" == event) {
                                    itemView.setBackgroundResource(
                                        if (isFollow)
                                            R.drawable.ic_follow_detail
                                        else
                                            R.drawable.ic_followed_detail
                                    )
                                } else if ("myspace" == event) {
                                    itemView.setBackgroundResource(
                                        if (isFollow)
                                            R.drawable.ic_follow_detail_dynamic
                                        else
                                            R.drawable.ic_followed_detail_dynamic
                                    )
                                } else if ("follow_fans" == event) {
                                    itemView.setBackgroundResource(if (isFollow) R.drawable.ic_follow_fans else R.drawable.ic_followed_fans)
                                } else {
                                    itemView.setBackgroundResource(
                                        if (isFollow)
                                            R.drawable.ic_follow
                                        else
                                            R.drawable.ic_followed
                                    )
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }

                        } else if (itemView is FollowButton) {
                            itemView.setFollow(!isFollow)
                        }
                    }
                    // Posts the uid and new state both on the event bus and as a follow-change
                    // broadcast.
                    EventBusUtil.post(
                        AddDeleteEvent(
                            uid,
                            4,
                            !isFollow
                        )
                    )
                    BaseBroadcastUtil.sendFollowChangeBroadcast(context, uid, !isFollow)
                }
            }

            override fun onFailure(code: Int, result: String?) {}
        })
    }

    /**
     * The dialog is shown only for an Activity context, a non-empty recommendation list and a
     * stored timestamp not on today's date.
     */
    private fun checkShowFollowGuide(context: Context?, list: List<RecommendItemData>?) {
        context ?: return
        if (context !is Activity) {
            return
        }
        
        if (list.isNullOrEmpty()) {
            return
        }

        val lastIntroFollowTimeKey = FOLLOW_INTRO_TIME + UserInforUtil.getMemberStrId()
        val today = System.currentTimeMillis()
        val lastTime = ProfileUtil.getKeyValueLong(lastIntroFollowTimeKey)
        if (DateTimeUtil.isSameDay(lastTime, today)) {
            return
        }
        showFollowIntroDialog(context, list, lastIntroFollowTimeKey)
    }

    /**
     * Builds a full-screen cancelable dialog with one item per recommended user, then stores the
     * current time under the given key, which blocks a second dialog the same day and makes later
     * follow requests that day carry popStatus 1.
     */
    private fun showFollowIntroDialog(
        context: Activity,
        list: List<RecommendItemData>,
        lastIntroFollowTimeKey: String
    ) {
        val dialog = Dialog(context, R.style.CustomDialog)
        val binding = FollowIntroBinding.inflate(LayoutInflater.from(context))
        binding.close.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // The window attributes are read, set to MATCH_PARENT in both directions and set back so
        // the dialog fills the screen.
        val window = dialog.window
        val w = window?.attributes
        if (w != null) {
            w.width = ViewGroup.LayoutParams.MATCH_PARENT
            w.height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = w
        }

        // Shows at most MAX_DISPLAY_FOLLOW_ITEM items: a list of 5 gives 3, a list of 2 gives 2.
        val size =
            if (list.size >= MAX_DISPLAY_FOLLOW_ITEM) MAX_DISPLAY_FOLLOW_ITEM else list.size
        for (i in 0 until size) {
            val recommendItem = list[i]
            val itemBinding = DataBindingUtil.inflate<FollowItemViewBinding>(
                LayoutInflater.from(
                    context
                ), R.layout.follow_item_view, null, false
            )
            val lp = itemBinding.container.layoutParams
            // Three items share one row: with a 1080 px screen and 90 px from dpToPixel(30), each
            // container is (1080 - 90) / 3 = 330 px wide.
            lp.width = (ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 30)) / 3
            itemBinding.recommendItem = recommendItem
            itemBinding.avatar.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                if (!ButtonClickUtil.isFastDoubleClick(it)) {
                    RouterUtil.openPersonalDynamic(recommendItem.memberId)
                }
            }
            itemBinding.icon.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                if (ButtonClickUtil.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                // Passing follwerFlag == 1 as the current state means a first tap follows at once
                // and, once the flag is updated, a second tap asks to unfollow; null event and
                // label mean no statistics for these taps.
                followProcess(
                    context,
                    recommendItem.memberId,
                    recommendItem.follwerFlag == 1,
                    it,
                    object : FollowProcessListener {
                        // Restyles the tapped icon with the coup_list drawables for the new state
                        // it is given.
                        override fun updateFollowResource(
                            followView: View?,
                            isFollow: Boolean
                        ) {
                            followView?.let {
                                followView.setBackgroundResource(
                                    if (isFollow)
                                        R.drawable.coup_list_followed
                                    else
                                        R.drawable.coup_list_follow
                                )
                            }
                        }

                        // Writes the new state back into the item so the next tap starts from it.
                        override fun updateFollowStatus(
                            uid: String?,
                            isFollow: Boolean,
                            requestVisible: Boolean
                        ) {
                            recommendItem.follwerFlag = if (isFollow) 1 else 0
                        }

                        // Returning false makes follow() call updateFollowResource instead of
                        // choosing a drawable from the event string.
                        override fun autoUpdateResource(): Boolean {
                            return false
                        }
                    },
                    null,
                    null
                )
            }
            binding.flex.addView(itemBinding.root)
        }
        dialog.show()
        VdsAgent.showDialog(dialog)
        ProfileUtil.setKeyValue(
            lastIntroFollowTimeKey,
            System.currentTimeMillis()
        )
    }
}
