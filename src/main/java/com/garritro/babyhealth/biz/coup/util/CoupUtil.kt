/*
 * Gathers the actions behind a coup feed screen: sharing, collecting and praising a feed,
 * commenting on it, deleting it, and driving its bottom menu. Menu taps wired in showMenuDialog
 * fan out to initShare, showDeleteConfirm, doFavorite and the comment close, hide, recommend,
 * report and publish requests. Successful requests post AddDeleteEvent or CourseNoteUpdateEvent on
 * the event bus. List screens pass such events back through updateFeedList and
 * processAddDeleteEvent, which patch the matching Feed or comment rows in place. Several calls
 * cast the context to Activity or BaseActivity; initShare, showMenuDialog and shareToPlatform skip
 * their work when it is not one.
 */
package com.garritro.babyhealth.biz.coup.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.DeleteCoup
import com.garritro.babyhealth.api.coup.SelfRecommend
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.CoupDraftUtil
import com.garritro.babyhealth.biz.coup.CommentUtil
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter
import com.garritro.babyhealth.biz.coup.model.CoupCommentLikedData
import com.garritro.babyhealth.biz.coup.model.UgcAdditionalInfo
import com.garritro.babyhealth.biz.coup.widget.CoupBottomUtil
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent
import com.garritro.babyhealth.biz.knowledge.util.CollectedOrPraisedGuideUtil
import com.garritro.babyhealth.biz.mine.util.DraftUtil
import com.garritro.babyhealth.biz.share.model.ShareContent
import com.garritro.babyhealth.biz.share.model.SharePlatform
import com.garritro.babyhealth.util.BroadcastUtil
import com.garritro.biz.collection.FavoriteUtil
import com.garritro.biz.collection.OperateResultListener
import com.garritro.biz.collection.PraiseUtil
import com.garritro.biz.collection.UpdateFavoriteStatusListener
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.APIEmptyResponseData
import com.garritro.lib.api.coup.CloseCommentReq
import com.garritro.lib.api.coup.HideCommentReq
import com.garritro.lib.api.report.Report
import com.garritro.lib.comment.model.Comment
import com.garritro.lib.comment.model.CommentEvent
import com.garritro.lib.comment.model.TopicSnapInfo
import com.garritro.lib.constants.EventContants
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.history.model.HistoryRecordInfo
import com.garritro.lib.history.util.HistoryUtil
import com.garritro.lib.permission.PermissionUtil
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.view.BottomDialog
import com.garritro.lib.ui.view.ShareView
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ShareUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util

import kotlin.jvm.JvmStatic

object CoupUtil {

    /**
     * Log tag for the LogUtil lines in processAddDeleteEvent and refreshReplyComment, and for the
     * menu's comment close and hide callbacks.
     */
    private const val TAG = "CoupUtil"

    /**
     * Public tag for other code; nothing in this object reads it.
     */
    const val COUP_DETAIL_TAG = "CoupDetail"

    /**
     * Share keys for an owner's bottom menu on a feed that is not rich text. initShare maps each
     * key except copy to a SharePlatform. The two snapshot keys appear only in this array, so
     * rich-text feeds and every viewer's menu offer no snapshot share.
     */
    private val SHARE_TARGETS = arrayOf(
        "weixin_circle_snapshot",
        "weixin_snapshot",
        "circle",
        "weixin",
        "weibo",
        "qq_zone",
        "qq",
        "copy"
    )

    /**
     * Share keys without the snapshot entries, used both for rich-text feeds the user owns and for
     * every feed opened by another member.
     */
    private val SHARE_TARGETS_RICH_TEXT = arrayOf(
        "circle",
        "weixin",
        "weibo",
        "qq_zone",
        "qq",
        "copy"
    )

    /**
     * Menu keys for the owner of a feed that is not rich text. showMenuDialog appends an
     * open_comment or close_comment key, then a show_comment or hide_comment key, to whichever
     * owner array it picks.
     */
    private val OWNER_MENU_ITEMS = arrayOf(
        "recommend",
        "edit",
        "delete",
        "publish_again"
    )

    /**
     * Owner keys for a rich-text feed: there are no recommend or publish_again entries, and edit
     * leads to the admin-url copy alert in onEdit rather than to the editor.
     */
    private val OWNER_RICH_TEXT_MENU_ITEMS = arrayOf(
        "edit",
        "delete"
    )

    /**
     * Keys for a member viewing someone else's feed; write leads to onWrite, which opens the
     * publish picker with this feed's topic.
     */
    private val VIEWER_MENU_ITEMS = arrayOf(
        "collection",
        "report",
        "write"
    )

    /**
     * Viewer keys for a rich-text feed, the same as VIEWER_MENU_ITEMS without write.
     */
    private val VIEWER_RICH_TEXT_MENU_ITEMS = arrayOf(
        "collection",
        "report"
    )

    /**
     * Runs the follow button of the fans-only alert shown by onCommentClick. It closes the alert,
     * then hands the author's current followed flag to FollowUtil.followProcess so it follows or
     * unfollows. The success label is chosen from that flag before the change, and the page label
     * from typeVideo. The context is cast to Activity, and feed.user must be non-null, which
     * onCommentClick checks before it shows the alert.
     */
    private fun followAuthorFromCommentAlert(context: Context, feed: Feed, view: View) {
        DialogUtil.dismissDialog(view)
        FollowUtil.followProcess(
            context as Activity,
            feed.user!!.memberId,
            feed.user!!.followed,
            null,
            FeedFollowListener(feed, context),
            "coup",
            if (feed.user!!.followed) "取消关注作者成功数" else "关注作者成功数",
            StatisticsUtil.getGioFollowProps(
                feed.user!!.memberId,
                feed.user!!.nickName,
                feed.user!!.identity?.name,
                if (feed.content?.typeVideo == true) "视频妙招详情" else "图文妙招详情"
            )
        )
    }

    private fun dismissCommentAlert(view: View) {
        DialogUtil.dismissDialog(view)
    }

    /**
     * Stores the new follow state on the feed's user first, so later checks such as canFansComment
     * handling see it. It then posts a CommentEvent and opens the comment editor with request code
     * 101 for this feed, the same way onCommentClick does when fans may comment. feed.user must be
     * non-null and the context must be an Activity.
     */
    @JvmStatic
    fun openCommentAfterFollow(
        feed: Feed,
        context: Context,
        followMessage: String?,
        isFollowed: Boolean,
        realMark: Boolean
    ) {
        feed.user!!.followed = isFollowed
        EventBusUtil.post(CommentEvent(true, false))
        RouterUtil.openCommentEdit(
            context as Activity,
            101,
            "COUP",
            feed.feedId,
            null,
            buildTopicSnapInfo(feed),
            "coup"
        )
    }

    private fun dismissUnfollowAlert(view: View) {
        DialogUtil.dismissDialog(view)
    }

    /**
     * The same follow flow as followAuthorFromCommentAlert, reached from checkCommentAllowed's
     * alert. It passes the context without an Activity cast and gives FeedFollowOnlyListener,
     * which receives only the feed.
     */
    private fun followAuthorFromCoupAlert(context: Context, feed: Feed, view: View) {
        DialogUtil.dismissDialog(view)
        FollowUtil.followProcess(
            context,
            feed.user!!.memberId,
            feed.user!!.followed,
            null,
            FeedFollowOnlyListener(feed),
            "coup",
            if (feed.user!!.followed) "取消关注作者成功数" else "关注作者成功数",
            StatisticsUtil.getGioFollowProps(
                feed.user!!.memberId,
                feed.user!!.nickName,
                feed.user!!.identity?.name,
                if (feed.content?.typeVideo == true) "视频妙招详情" else "图文妙招详情"
            )
        )
    }

    /**
     * Writes only the followed flag onto feed.user, which must be non-null.
     */
    @JvmStatic
    fun setAuthorFollowed(
        feed: Feed,
        followMessage: String?,
        isFollowed: Boolean,
        realMark: Boolean
    ) {
        feed.user!!.followed = isFollowed
    }

    /**
     * Shares the feed straight to one platform, bypassing the share panel. It runs only when the
     * context is an Activity and ShareUtil.isShowUninstallToast returns false for the platform.
     * Each of the five listed platforms logs its own knowledge event and posts through its own
     * ShareUtil method. Any other value, snapshot platforms included, posts nothing, yet the
     * collect_share event below still fires with an empty platformName.
     */
    private fun shareToPlatform(
        context: Context?,
        platform: SharePlatform?,
        feed: Feed?,
        listener: ShareUtil.ShareListener?
    ) {
        if (context is Activity && !ShareUtil.isShowUninstallToast(context, platform)) {
            var platformName = ""
            // The content is built once before the switch, so buildShareContent and its snapshot
            // info run even when the platform falls into the empty else branch.
            val content = buildShareContent(context, feed)
            when (platform) {
                SharePlatform.WEIXIN -> {
                    StatisticsUtil.onEvent(context, "knowledge", "分享-微信好友")
                    ShareUtil.postWeixin(context, content, listener)
                    platformName = "微信好友"
                }
                SharePlatform.WEIXIN_CIRCLE -> {
                    StatisticsUtil.onEvent(context, "knowledge", "分享-朋友圈")
                    ShareUtil.postWeixinCircle(context, content, listener)
                    platformName = "朋友圈"
                }
                SharePlatform.QQ -> {
                    StatisticsUtil.onEvent(context, "knowledge", "分享-QQ好友")
                    ShareUtil.postQQ(context, content, listener)
                    platformName = "QQ"
                }
                SharePlatform.QZONE -> {
                    StatisticsUtil.onEvent(context, "knowledge", "分享-QQ空间")
                    ShareUtil.postQZone(context, content, listener)
                    platformName = "QQ空间"
                }
                SharePlatform.SINA_WEIBO -> {
                    StatisticsUtil.onEvent(context, "knowledge", "分享-新浪微博")
                    ShareUtil.postSinaWeibo(context, content, listener)
                    platformName = "微博"
                }
                else -> {
                }
            }
            // Logged for every platform that gets past the first check, with a fixed from value
            // for the detail page.
            val props = HashMap<String, Any>()
            props.put("platformShare_var", platformName)
            props.put("from", "妙招详情")
            StatisticsUtil.onGioEventMap("collect_share", props)
        }
    }

    /**
     * Flags, inside each reply of the comment, the writer and the replied-to member whose memberId
     * equals the coup author id. A null or empty author id returns at once, and a reply list whose
     * Util.getCount is zero is skipped. Each reply must be non-null. Example: author a1 and
     * replies (a1 to b2) and (c3 to a1) mark the writer of the first reply and the replied member
     * of the second.
     */
    private fun markAuthorReplies(comment: Comment, coupAuthorId: String?) {
        if (TextUtils.isEmpty(coupAuthorId ?: "")) {
            return
        }

        val replies = comment.replyCommentList
        if (Util.getCount(replies) > 0) {
            for (reply in replies!!) {
                val commentMemberInfo = reply!!.commentMemberInfo
                val commentAuthorId = commentMemberInfo?.memberId
                val repliedMemberInfo = reply.repliedMemberInfo
                val repliedAuthorId = repliedMemberInfo?.memberId
                if (commentAuthorId != null && commentAuthorId == coupAuthorId) {
                    commentMemberInfo!!.setAuthor(true)
                }

                if (repliedAuthorId != null && repliedAuthorId == coupAuthorId) {
                    repliedMemberInfo!!.setAuthor(true)
                }
            }
        }
    }

    /**
     * Applies a CourseNoteUpdateEvent to the adapter's list in place. Type 0 inserts a new feed,
     * type 1 replaces the row whose content resourceId matches the event's feed, and type 2
     * removes the row whose content resourceId equals event.content. Types other than 2 return at
     * once without event.feed. The list is adapter.data, or adapter.items when data is null; with
     * neither, nothing changes. Replace and remove act on the first match only.
     */
    @JvmStatic
    fun updateFeedList(event: CourseNoteUpdateEvent?, adapter: FeedAdapter<Feed>?) {
        if (event != null) {
            val feed = event.feed
            if (event.type != 2 && feed == null) {
                return
            }

            val data = adapter?.data ?: adapter?.items
            if (data == null) {
                return
            }

            when (event.type) {
                0 -> {
                    // The new feed goes before the first unpinned item (top == 0) whose publishAt
                    // is not later than its own. Example: [pinned 500, 300, 200] with a feed at
                    // 250 gives index 2, before the 200 item. When no item qualifies, index stays
                    // at the list size and the feed goes to the end.
                    var index = data.size
                    for (i in data.indices) {
                        val item = data[i]
                        if (item.top == 0 && feed!!.publishAt >= item.publishAt) {
                            index = i
                            break
                        }
                    }

                    if (index >= 0) {
                        data.add(index, feed!!)
                    }
                }
                // Matching is by content resourceId, not feedId; when no row matches, the list is
                // unchanged and the feed is not added.
                1 -> for (i in data.indices) {
                    if (data[i].content?.resourceId == feed!!.content?.resourceId) {
                        data[i] = feed
                        break
                    }
                }
                // Here the id comes from event.content, and event.feed may be null.
                2 -> for (i in data.indices) {
                    if (data[i].content?.resourceId == event.content) {
                        data.removeAt(i)
                        break
                    }
                }
            }

            // The redraw runs for every event that passes the two early returns, even when no row
            // matched or the type is not 0, 1 or 2.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Closes the alert that owns the clicked view and then the bottom menu behind it; the
     * rich-text delete alert's cancel button uses it.
     */
    private fun dismissBottomDialog(dialog: BottomDialog?, view: View) {
        DialogUtil.dismissDialog(view)
        dialog?.dismiss()
    }

    /**
     * Both delete buttons end here or in onDeleteContentConfirm with isSave false, which picks the
     * delete toast and what DraftUtil.saveDraft is told.
     */
    private fun onDeleteConfirm(context: Context?, feed: Feed?, dialog: BottomDialog?, view: View) {
        sendDelete(context, feed, dialog, false)
    }

    private fun onDeleteContentConfirm(
        context: Context?,
        feed: Feed?,
        dialog: BottomDialog?,
        view: View
    ) {
        sendDelete(context, feed, dialog, false)
    }

    /**
     * The save-draft button is the only caller that passes isSave true to sendDelete.
     */
    private fun onSaveDraftConfirm(context: Context?, feed: Feed?, dialog: BottomDialog?, view: View) {
        sendDelete(context, feed, dialog, true)
    }

    /**
     * doFavorite passes this as the addFavorite callback. It stores the flag on the content, moves
     * the collection count by one, broadcasts the change, and logs a like event only when the item
     * became collected. It then shows the collected guide, whose chosen platform goes to
     * shareAfterCollection and so to shareWithPermission with no listener.
     */
    @JvmStatic
    fun onCollectionChanged(
        context: Context?,
        content: Feed.UGCContentBean,
        feed: Feed,
        collection: Boolean
    ) {
        StatisticsUtil.onEvent(context, "coup", "妙招收藏点击数")
        content.collection = collection
        feed.counter?.updateCollectionCount(collection)

        BroadcastUtil.sendFavorite(context, content.resourceId, 0, true, null)
        if (collection) {
            StatisticsUtil.onGioEventKnowledgeLike(content.title, "coup", content.resourceId.toString(), "妙招")
        }

        CollectedOrPraisedGuideUtil.showCollectedGuide(context) { shareAfterCollection(context, feed, it) }
    }

    /**
     * Lets the collected guide share without a result listener, still through the permission check
     * in shareWithPermission.
     */
    private fun shareAfterCollection(context: Context?, feed: Feed?, platform: SharePlatform?) {
        shareWithPermission(context, feed, platform, null)
    }

    /**
     * Mirrors a praise result onto the feed: it logs the praise or cancel event, stores the flag
     * and moves the like count by one. Only a new praise offers the follow guide, and
     * showFollowGuide skips it when feed.user is null or already followed.
     */
    @JvmStatic
    fun onPraiseChanged(context: Context?, content: Feed.UGCContentBean, feed: Feed, praise: Boolean) {
        StatisticsUtil.onEvent(
            context,
            "coup",
            if (praise) EventContants.praiseEvent() else EventContants.cancelPraiseEvent()
        )
        content.praise = praise
        feed.counter?.updateLikeCount(praise)

        if (praise) {
            showFollowGuide(context, feed.user)
        }
    }

    /**
     * Wraps a comment as a list row of the given type. markAuthorReplies runs before the comment
     * is stored and changes it in place, so the author flags on its replies are set on the row's
     * comment.
     */
    fun buildCommentLikedData(type: Int, comment: Comment, coupAuthorId: String?): CoupCommentLikedData {
        val data = CoupCommentLikedData(type)
        data.coupAuthorId = coupAuthorId
        markAuthorReplies(comment, coupAuthorId)
        data.comment = comment
        return data
    }

    /**
     * Builds the ShareContent for a feed; a null feed still gives content, with empty title parts
     * and a null id and url. The Sina title is the quoted title followed by at most 80 body
     * characters. The general title is the nickname in 【】 brackets followed by the title or, when
     * the title is empty, the first 20 body characters. Example: nickname Ann, an empty title and
     * a 100-character body give 【Ann】 plus 20 characters, and a Sina title of the first 80.
     */
    fun buildShareContent(context: Context?, bean: Feed?): ShareContent {
        val shareContent = ShareContent(context)
        shareContent.contentId = bean?.content?.resourceId
        val typeVideo = bean?.content?.typeVideo ?: false
        shareContent.fromType = if (typeVideo) "用户视频" else "图文妙招"
        shareContent.content = "来自示例应用"
        var text = bean?.content?.title ?: ""
        val videoContent = bean?.content?.content ?: ""
        shareContent.setSinaTtitle(
                (if (TextUtils.isEmpty(text)) "" else "\"" + text + "\"") + if (videoContent.length > 80) videoContent.substring(
                    0,
                    80
                ) else videoContent)
        if (TextUtils.isEmpty(text)) {
            text = if (videoContent.length > 20) videoContent.substring(0, 20) else videoContent
        }

        val nickName = bean?.user?.nickName ?: ""
        shareContent.title = "【$nickName】$text"
        shareContent.url = bean?.shareUrl
        val additionalInfo: UgcAdditionalInfo? = bean?.content
        val ico = bean?.user?.ico
        // The author avatar is the default image. A contentType of 1 swaps in videoCoverUrl as
        // given, when it is non-empty. Any other type swaps in sharePic run through
        // ShareUtil.getShareImageUrl, when non-empty. A null content keeps the avatar.
        shareContent.imageUrl = ShareUtil.getShareImageUrl(context, ico)
        if (additionalInfo != null) {
            if (additionalInfo.contentType == 1) {
                if (!TextUtils.isEmpty(bean?.videoCoverUrl)) {
                    shareContent.setImageUrl(bean?.videoCoverUrl)
                }
            } else if (!TextUtils.isEmpty(bean?.sharePic)) {
                shareContent.setImageUrl(ShareUtil.getShareImageUrl(context, bean?.sharePic))
            }
        }

        shareContent.accusationType = 1
        shareContent.contentType = ShareContent.ContentType.Coup
        shareContent.snapshootBean = CommentUtil.buildSnapshotInfo(context, bean, null)
        return shareContent
    }

    /**
     * Builds the TopicSnapInfo that RouterUtil.openCommentEdit receives: author memberId, title,
     * at most the first 30 body characters and the first image url. Example: a 45-character body
     * is cut to 30. A null feed gives null, and a null user or content gives an empty author id or
     * title. additional carries the video label when contentType is 1, else the picture-text
     * label.
     */
    fun buildTopicSnapInfo(feed: Feed?): TopicSnapInfo? {
        if (feed != null) {
            val content = feed.content
            val author = feed.user
            var text = content?.content ?: ""
            if (text.length > 30) {
                text = text.substring(0, 30)
            }

            var imageUrl: String? = null
            if (content != null) {
                val images = content.imagejsonList
                if (Util.getCount(images) > 0) {
                    val first = Util.getItem(images, 0)
                    imageUrl = first?.url
                }
            }

            val snapInfo =
                TopicSnapInfo(
                    if (author == null) "" else author.memberId,
                    if (content != null) content.title else "",
                    text,
                    imageUrl
                )
            snapInfo.additional = if (content != null && content.contentType == 1) "用户视频" else "图文妙招"
            return snapInfo
        } else {
            return null
        }
    }

    /**
     * Handles the comment button. A guest gets only the login prompt from Util.needLogin. A closed
     * comment section, then a hidden one, each stop with a toast. Otherwise the click is logged
     * and, if context, feed and feed.user are non-null, the editor opens with request code 101.
     * When only fans may comment, an alert instead offers to follow the author. A null context,
     * feed or user stops right after the log.
     */
    fun onCommentClick(context: Context?, feed: Feed?) {
        if (!Util.needLogin(context, R.string.guest_comment_tip)) {
            if (feed != null && feed.isCommentClosed) {
                ToastUtil.show("当前作者已关闭评论")
            } else if (feed != null && feed.isCommentHide) {
                ToastUtil.show("当前作者已关闭评论区")
            } else {
                StatisticsUtil.onEvent(context, "coup", "评论按钮点击")
                if (context != null && feed != null && feed.user != null) {
                    if (feed.canFansComment) {
                        EventBusUtil.post(CommentEvent(true, false))
                        RouterUtil.openCommentEdit(
                            context as Activity,
                            101,
                            "COUP",
                            feed.feedId,
                            null,
                            buildTopicSnapInfo(feed),
                            "coup"
                        )
                    } else {
                        DialogUtil.showCustomAlertDialog(
                            context,
                            context.getString(R.string.only_fans_comment_hint),
                            null,
                            context.getString(R.string.cancel),
                            { view -> dismissCommentAlert(view) },
                            context.getString(R.string.only_fans_comment_ok),
                            { view -> followAuthorFromCommentAlert(context, feed, view) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Shares the feed from the bottom menu through the activity's share view. The tag picks a
     * SharePlatform and appends its event label to memo. An unknown tag, copy included, leaves
     * platform null and memo at its prefix. The share view gets fresh content and a result
     * listener, then its platform item is clicked. Only a BaseActivity context does anything.
     */
    fun initShare(context: Context?, feed: Feed?, tag: String?, dialog: BottomDialog?) {
        if (context is BaseActivity<*>) {
            val memo = StringBuilder("小园宝")
            var platform: SharePlatform? = null
            when (tag) {
                "weixin" -> {
                    platform = SharePlatform.WEIXIN
                    memo.append(EventContants.sharePlatformEvent(context.getString(ShareUtil.getPlatformName(platform))))
                }
                "circle" -> {
                    platform = SharePlatform.WEIXIN_CIRCLE
                    memo.append(EventContants.sharePlatformEvent(context.getString(ShareUtil.getPlatformName(platform))))
                }
                "weibo" -> {
                    platform = SharePlatform.SINA_WEIBO
                    memo.append(EventContants.sharePlatformEvent(context.getString(ShareUtil.getPlatformName(platform))))
                }
                "qq" -> {
                    platform = SharePlatform.QQ
                    memo.append(EventContants.sharePlatformEvent(context.getString(ShareUtil.getPlatformName(platform))))
                }
                "qq_zone" -> {
                    platform = SharePlatform.QZONE
                    memo.append(EventContants.sharePlatformEvent(context.getString(ShareUtil.getPlatformName(platform))))
                }
                "weixin_snapshot" -> {
                    platform = SharePlatform.WEIXIN_SNAPSHOOT
                    memo.append(EventContants.sharePlatformEvent(context.getString(ShareUtil.getPlatformName(platform))))
                }
                "weixin_circle_snapshot" -> {
                    platform = SharePlatform.WEIXIN_CIRCLE_SNAPSHOOT
                    memo.append(EventContants.sharePlatformEvent(context.getString(ShareUtil.getPlatformName(platform))))
                }
            }

            StatisticsUtil.onEvent(context, "coup", "分享-" + memo)
            val baseActivity = context
            val shareContent = buildShareContent(context, feed)
            baseActivity.mShareView.initShareContent(shareContent, null, "share", memo.toString())
            baseActivity.mShareView.setListener(object : ShareView.ShareResultListener {
                /**
                 * 接口回调 分享成功后的状态
                 *
                 * @param shareType  分享到的平台
                 * @param shareError 分享的错误原因
                 */
                override fun onShareResult(shareType: SharePlatform?, shareError: ShareUtil.ShareError?) {
                    // On a share with no error the activity result becomes RESULT_OK, carrying a
                    // delete_coup_update intent when the panel reported DELETE, and the bottom
                    // dialog closes. Any error leaves the result and the dialog as they were.
                    if (ShareUtil.ShareError.NONE == shareError) {
                        if (shareType != null && shareType == SharePlatform.DELETE) {
                            (context as BaseActivity<*>).setResult(Activity.RESULT_OK, Intent("delete_coup_update"))
                        } else {
                            (context as BaseActivity<*>).setResult(Activity.RESULT_OK)
                        }

                        dialog?.dismiss()
                    }
                }

                /**
                 * 接口回调 分享面板关闭
                 */
                override fun close() {
                }
            })
            // On API 23 and above the click waits for granted(); a denial does nothing, so no
            // share happens. Below 23 the platform item is clicked at once.
            if (Util.getSDKINT() >= 23) {
                (context as BaseActivity<*>).requestPermissions(
                    context.getString(R.string.shareview_permission_hint),
                    object : PermissionUtil.PermissionListener {

                        override fun granted() {
                            (context as BaseActivity<*>).mShareView.clickPlatformItem(platform)
                        }

                        override fun getRequestPermissions(): Array<String> {
                            return arrayOf(
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        }

                        override fun denied(deniedList: List<String>) {
                        }

                    })
            } else {
                (context as BaseActivity<*>).mShareView.clickPlatformItem(platform)
            }
        }
    }

    /**
     * Saves a history record for the feed's content; a null feed or content saves nothing. The
     * title is the content title or, when it is empty, the body cut to 20 characters, so a
     * 35-character body gives 20. The record uses type 1, the current time, the full body,
     * sharePic as image and VIP status 0. An empty title needs a non-null body here.
     */
    fun saveToHistory(feed: Feed?) {
        if (feed != null) {
            val record = HistoryRecordInfo()
            val content = feed.content
            if (content != null) {
                record.id = content.resourceId
                val bottom = if (TextUtils.isEmpty(content.title)) {
                    if (content.content!!.length > 20) content.content!!.substring(0, 20) else content.content
                } else {
                    content.title
                }
                record.title = bottom
                record.type = 1
                record.createTime = DateTimeUtil.getCurrentTimestamp()
                record.content = content.content
                record.imgUrl = feed.sharePic
                record.setVipStatus(0)
                HistoryUtil.saveRecord(record)
            }
        }
    }

    /**
     * Returns true when a comment must not go ahead: comments closed or hidden, each with a toast,
     * or fans-only, where the follow alert is also shown. It returns false when fans may comment,
     * and also, with no toast, when context, feed or feed.user is null.
     */
    fun checkCommentAllowed(context: Context?, feed: Feed?): Boolean {
        if (context != null && feed != null && feed.user != null) {
            if (feed.isCommentClosed) {
                ToastUtil.show("当前作者已关闭评论")
                return true
            } else if (feed.isCommentHide) {
                ToastUtil.show("当前作者已关闭评论区")
                return true
            } else if (feed.canFansComment) {
                return false
            } else {
                DialogUtil.showCustomAlertDialog(
                    context,
                    context.getString(R.string.only_fans_comment_hint),
                    null,
                    context.getString(R.string.cancel),
                    { view -> dismissUnfollowAlert(view) },
                    context.getString(R.string.only_fans_comment_ok),
                    { view -> followAuthorFromCoupAlert(context, feed, view) }
                )
                return true
            }
        } else {
            return false
        }
    }

    /**
     * Applies an AddDeleteEvent to the first matching row and returns that row. Null means no row
     * matched, the event was skipped, the resourceId was empty or the adapter was null or empty.
     * Rows are changed in place; only a comment-delete event removes one.
     */
    fun processAddDeleteEvent(
        event: AddDeleteEvent,
        adapter: BaseRefreshAdapter<CoupCommentLikedData>?
    ): CoupCommentLikedData? {
        LogUtil.i(TAG, "processAddDeleteEvent type[" + event.type + "]")
        if (!TextUtils.isEmpty(event.resourceId) && adapter != null && !adapter.isItemsEmpty) {
            // a follow change applies to every item of the same author
            if (4 == event.type) {
                // Every matching row gets the new followed flag, and the last match is returned,
                // or null when no row has this author.
                var followData: CoupCommentLikedData? = null
                for (item in adapter.items) {
                    if (event.resourceId == item?.feed?.user?.memberId) {
                        item?.feed?.user?.followed = event.isAdd
                        followData = item
                    }
                }
                return followData
            }

            for (item in adapter.items) {
                when (event.type) {
                    // Types 1 and 6 are praise changes. When the resource type passes the first
                    // test, such as COUP, the row matches on content resourceId. An add for a row
                    // already praised returns null without touching the count, so a repeated add
                    // is not counted twice. For COMT the row matches on commentId, and only the
                    // comment's praised flag changes.
                    1, 6 -> if (event.resourceType?.equals(6) == true || event.resourceType == "COUP") {
                        if (event.resourceId == item?.feed?.content?.resourceId) {
                            if (event.isAdd && item?.feed?.content?.praise == true) {
                                return null
                            }

                            item?.feed?.content?.praise = event.isAdd
                            item?.feed?.counter?.updateLikeCount(event.isAdd)
                            return item
                        }
                    } else if (event.resourceType == "COMT") {
                        if (event.resourceId == item?.comment?.commentId) {
                            item?.comment?.setPraised(event.isAdd)
                            return item
                        }
                    }
                    // A collection change: the flag and the count move together on the first row
                    // with this content resourceId.
                    2 -> if (event.resourceId == item?.feed?.content?.resourceId) {
                        item?.feed?.content?.collection = event.isAdd
                        item?.feed?.counter?.updateCollectionCount(event.isAdd)
                        return item
                    }
                    // A comment count change; on a delete (isAdd false) the matched row is also
                    // removed from the adapter before it is returned.
                    3 -> if (event.resourceId == item?.feed?.content?.resourceId) {
                        item?.feed?.counter?.updateCommentCount(event.isAdd)
                        if (!event.isAdd) {
                            adapter.removeItem(item)
                        }
                        return item
                    }
                    // Types 8 and 9 are the comment-closed and comment-hidden flags, the type
                    // values showMenuDialog posts after its close and hide requests succeed.
                    8 -> if (event.resourceId == item?.feed?.content?.resourceId) {
                        item?.feed?.isCommentClosed = event.isAdd
                        return item
                    }
                    9 -> if (event.resourceId == item?.feed?.content?.resourceId) {
                        item?.feed?.isCommentHide = event.isAdd
                        return item
                    }
                }
            }
        }
        return null
    }

    /**
     * Inserts a newly posted comment into the list and returns the running count, one higher when
     * the comment was placed. A comment with repliedMemberInfo is a reply and goes to the row
     * whose commentId equals parentCommentId. With no such row the count stays the same, though
     * the list still redraws. Anything else, a null childComment included, becomes a new top-level
     * row. A null adapter returns the count unchanged.
     */
    fun refreshReplyComment(
        childComment: Comment?,
        parentCommentId: String?,
        index: Int,
        coupAuthorId: String?,
        adapter: BaseRefreshAdapter<CoupCommentLikedData>?
    ): Int {
        var index = index
        LogUtil.i(TAG, "refreshReplyComment totalCount[$index] adapter[$adapter]")
        if (adapter != null) {
            if (childComment != null && childComment.repliedMemberInfo != null) {
                var parentComment: Comment? = null
                for (data in adapter.items) {
                    val itemComment = data?.comment
                    if (itemComment != null && itemComment.commentId != null && itemComment.commentId == parentCommentId) {
                        parentComment = itemComment
                        break
                    }
                }

                if (parentComment != null) {
                    val memberInfo = childComment.commentMemberInfo
                    // Before the reply is attached, its writer is flagged when it is the coup
                    // author, the writer check markAuthorReplies also applies.
                    if (memberInfo != null && memberInfo.memberId != null && memberInfo.memberId == coupAuthorId) {
                        memberInfo.setAuthor(true)
                    }

                    val refresh = parentComment.replyCommentList
                    // A parent with no reply list gets a new one holding the reply; an existing
                    // list gets the reply at its end.
                    if (refresh == null) {
                        val replies = ArrayList<Comment>()
                        replies.add(childComment)
                        parentComment.setReplyCommentList(replies)
                    } else if (Util.getCount(refresh) >= 0) {
                        refresh.add(childComment)
                    }
                    ++index
                }
            } else {
                // a new top level comment goes right after the item that ends the pinned part
                var commentPosition = 0
                var topEndFound = false
                // commentPosition counts rows up to and including the first isTopEnd row, so it
                // ends as the index just after it. Example: rows P1, P2 (topEnd) and C1 give 2,
                // and the new row goes between P2 and C1. With no such row it resets to 0 and the
                // comment goes first.
                for (data in adapter.items) {
                    ++commentPosition
                    if (data?.comment?.isTopEnd == true) {
                        topEndFound = true
                        break
                    }
                }
                if (!topEndFound) {
                    commentPosition = 0
                }

                LogUtil.i(TAG, "refreshReplyComment position[$commentPosition]")
                // The floor comes from the row now at the insert position, the one the new comment
                // pushes down: that row's floor plus one, or 1 when the row has no comment.
                // Example: that row has floor 7, so the new comment gets 8. When Util.getItem
                // returns null, the floor is left unset.
                val lastParentTop = Util.getItem(adapter.items, commentPosition)
                if (lastParentTop != null && childComment != null) {
                    val floor: Int
                    if (lastParentTop.comment != null) {
                        floor = lastParentTop.comment!!.floor + 1
                    } else {
                        floor = 1
                    }

                    childComment.setFloor(floor)
                }

                val data = CoupCommentLikedData(1)
                data.comment = childComment
                adapter.insertItem(data, commentPosition)
                ++index
            }

            adapter.notifyDataSetChanged()
            adapter.setEmptyViewShown(false)
        }

        return index
    }

    /**
     * Deletes the feed on the server; every later step needs a business success. It posts
     * CourseNoteUpdateEvent with the feedId, toasts the delete or save-draft message chosen by
     * isSave, and hands the feed and isSave to DraftUtil.saveDraft. It then logs the draft event,
     * closes the bottom dialog and finishes the activity when the context is a BaseActivity. HTTP
     * and business failures change nothing here.
     */
    fun sendDelete(context: Context?, feed: Feed?, dialog: BottomDialog?, isSave: Boolean) {
        DeleteCoup(feed?.feedId).request(
            context,
            object : APIBase.ResponseListener<APIEmptyResponseData> {

                override fun onFailure(httpCode: Int, errorMessage: String?) {}

                override fun onSuccess(
                    data: APIEmptyResponseData?,
                    description: String?,
                    code: String?,
                    messaga: String?,
                    isBusinessSuccess: Boolean
                ) {
                    if (isBusinessSuccess) {
                        EventBusUtil.post(CourseNoteUpdateEvent(feed?.feedId))
                        ToastUtil.show(if (context == null) null else context.getString(if (isSave) R.string.coup_save_draft_success else R.string.coup_delete_success))
                        DraftUtil.saveDraft(feed, isSave)
                        CoupDraftUtil.logDraftEvent(context, "sendDelete", null, feed?.feedId)
                        dialog?.dismiss()
                        if (context is BaseActivity<*>) {
                            context.finish()
                        }
                    }
                }
            })
    }

    /**
     * Copies the rich-text feed's creatorAdminUrl, toasts the copied message, then closes the
     * alert and the bottom menu behind it.
     */
    private fun copyAdminUrlOnClick(
        context: Context,
        feed: Feed,
        dialog: BottomDialog?,
        view: View
    ) {
        Util.copyToClipBoard(context, feed.content?.creatorAdminUrl)
        ToastUtil.show(context, R.string.copied)
        DialogUtil.dismissDialog(view)
        dialog?.dismiss()
    }

    /**
     * Builds the bottom menu for a feed and ties every callback to this feed. The owner, whose
     * memberId equals UserInforUtil.getMemberStrId, gets edit, delete and comment controls. Any
     * other member gets collection, report and, for non-rich-text feeds, write. Nothing happens
     * unless the context is a BaseActivity and feed is non-null, and feed.user must be non-null.
     * uploading only blocks edit.
     */
    fun showMenuDialog(
        context: Context?,
        feed: Feed?,
        uploading: Boolean = false,
        favoriteResultListener: OperateResultListener? = null,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ) {
        if (context is BaseActivity<*> && feed != null) {
            val collection = feed.content?.collection ?: false
            val dialogMenuListener =
                object : CoupBottomUtil.OnBottomMenuClickListener {

                // The menu closes before the request, and favoriteResultListener is handed to
                // doFavorite for the outcome.
                override fun onCollection(dialog: BottomDialog?) {
                    dialog?.dismiss()
                    doFavorite(context, feed, favoriteResultListener)
                }

                override fun onShare(tag: String?, dialog: BottomDialog?) {
                    initShare(context, feed, tag, dialog)
                }

                // This menu offers no topic-square entry, so the tap only closes the dialog.
                override fun onTopicSquares(dialog: BottomDialog?) {
                    dialog?.dismiss()
                }

                override fun onDelete(tag: String?, dialog: BottomDialog?) {
                    StatisticsUtil.onEvent(context, "coup", "删除按钮点击")
                    showDeleteConfirm(context, feed, dialog)
                }

                // While uploading, the menu stays open with a toast. A rich-text feed is not
                // edited in the app: an alert shows its creatorAdminUrl with a button that copies
                // it. Other feeds open the editor with the feed and 0, and the menu closes.
                override fun onEdit(tag: String?, dialog: BottomDialog?) {
                    StatisticsUtil.onEvent(context, "coup", "修改按钮点击")
                    if (uploading) {
                        ToastUtil.show("视频上传中，等一下再编辑吧")
                        return
                    }

                    if (feed.content?.typeRichText == true) {
                        DialogUtil.showCustomAlertDialog(
                            context,
                            feed.content?.creatorAdminUrl,
                            context.getString(R.string.coup_rich_text_edit_confirm_title),
                            null,
                            null,
                            context.getString(R.string.coup_rich_text_edit_copy),
                            { view -> copyAdminUrlOnClick(context, feed, dialog, view) })
                        return
                    } else {
                        RouterUtil.openCoupEditWithContent(context as Activity, feed, 0)
                        dialog?.dismiss()
                    }
                }

                // Copies shareUrl, not the admin url used by the rich-text edit alert.
                override fun onCopy(tag: String?, dialog: BottomDialog?) {
                    Util.copyToClipBoard(context, feed.shareUrl)
                    ToastUtil.show(context.getString(R.string.copied))
                    dialog?.dismiss()
                }

                // closed is the new state, with true closing comments. Only a business success
                // stores it on the feed, toasts and posts AddDeleteEvent type 8 with the feedId.
                // The menu closes on any server answer but stays open on an HTTP failure.
                override fun onComment(tag: String?, dialog: BottomDialog?, closed: Boolean) {
                    LogUtil.i(TAG, "onCloseComment close[$closed]")
                    CloseCommentReq(feed.feedId, closed).request(
                        context,
                        object : APIBase.ResponseListener<APIEmptyResponseData> {

                            override fun onFailure(httpCode: Int, errorMessage: String?) {}

                            override fun onSuccess(data: APIEmptyResponseData?, description: String?, code: String?, messaga: String?, isBusinessSuccess: Boolean) {
                                if (isBusinessSuccess) {
                                    feed.isCommentClosed = closed
                                    if (closed) {
                                        ToastUtil.show(context, R.string.comment_close_success)
                                    } else {
                                        ToastUtil.show(context, R.string.comment_open_success)
                                    }

                                    EventBusUtil.post(
                                        AddDeleteEvent(
                                            feed.feedId,
                                            8,
                                            closed
                                        )
                                    )
                                }

                                dialog?.dismiss()
                            }
                        })
                }

            // The same flow for hiding the comment section: hide true hides it, and success posts
            // type 9.
            override fun onShowComment(tag: String?, dialog: BottomDialog?, hide: Boolean) {
                    LogUtil.i(TAG, "onHideComment hide[$hide]")
                HideCommentReq(feed.feedId, hide).request(context, object : APIBase.ResponseListener<APIEmptyResponseData> {
                        override fun onSuccess(data: APIEmptyResponseData?, description: String?, code: String?, messaga: String?, isBusinessSuccess: Boolean) {
                            if (isBusinessSuccess) {
                                feed.isCommentHide = hide
                                if (hide) {
                                    ToastUtil.show(context, R.string.comment_hide_success)
                                } else {
                                    ToastUtil.show(context, R.string.comment_show_success)
                                }

                                EventBusUtil.post(
                                    AddDeleteEvent(
                                        feed.feedId,
                                        9,
                                        hide
                                    )
                                )
                            }

                            dialog?.dismiss()
                        }

                        override fun onFailure(httpCode: Int, errorMessage: String?) {}
                    })
                }

            // An already recommended feed only repeats the success toast. Otherwise SelfRecommend
            // is sent, and selfRecommend is set on business success, so a second tap skips the
            // request. The menu closes on any server answer.
            override fun onRecommend(tag: String?, dialog: BottomDialog?) {
                    StatisticsUtil.onEvent(context, "coup", "妙自荐按钮点击")
                    if (feed.selfRecommend) {
                        ToastUtil.show(context, R.string.recommend_success)
                        dialog?.dismiss()
                    } else {
                        SelfRecommend(feed.feedId).request(context, object : APIBase.ResponseListener<APIEmptyResponseData> {
                                override fun onSuccess(data: APIEmptyResponseData?, description: String?, code: String?, messaga: String?, isBusinessSuccess: Boolean) {
                                    if (isBusinessSuccess) {
                                        feed.selfRecommend = true
                                        ToastUtil.show(context, R.string.recommend_success)
                                    }

                                    dialog?.dismiss()
                                }

                                override fun onFailure(httpCode: Int, errorMessage: String?) {}
                            })
                    }
                }

            // Opens the media picker with this feed's topic. With a first topic, title is its name
            // and the code is TOPIC; without one, title and code come from ugcResourceTitle and
            // ugcResourceCode. The id is ugcResourceId unless that is blank after trimming, then
            // the topic's id. Example: a first topic T1 named Sleep and a blank ugcResourceId give
            // id T1, code TOPIC and title Sleep. contentType defaults to 0.
            override fun onPublishAgain(tag: String?, dialog: BottomDialog?) {
                    StatisticsUtil.onEvent(context, "coup", "再写一篇按钮点击")
                val content = feed.content
                val topic: Feed.Topic? = Util.getItem(content?.topics, 0)
                val title = if (topic != null) topic.topicName else content?.ugcResourceTitle
                val topicId = if (content?.ugcResourceId?.trim().isNullOrEmpty()) topic?.topicId else content?.ugcResourceId
                    PublishUtil.openMediaPicker(
                        context as Activity,
                        feed.content?.contentType ?: 0,
                        null,
                        topicId,
                        if (topic != null) "TOPIC" else content?.ugcResourceCode,
                        content?.shipCode,
                        2,
                        false,
                        title
                    )
                    dialog?.dismiss()
                }

            // The viewer counterpart of onPublishAgain. The menu closes first, then a guest gets
            // only the login prompt, and a logged-in member gets the same picker arguments derived
            // from this feed.
            override fun onWrite(tag: String?, dialog: BottomDialog?) {
                    dialog?.dismiss()
                if (!Util.needLogin(context)) {
                    StatisticsUtil.onEvent(context, "coup", "我也要写按钮点击")
                    val content = feed.content
                    val topic: Feed.Topic? = Util.getItem(content?.topics, 0)
                    val title = if (topic != null) topic.topicName else content?.ugcResourceTitle
                    val topicId = if (content?.ugcResourceId?.trim().isNullOrEmpty()) topic?.topicId else content?.ugcResourceId
                        PublishUtil.openMediaPicker(
                            context as Activity,
                            feed.content?.contentType ?: 0,
                            null,
                            topicId,
                            if (topic != null) "TOPIC" else content?.ugcResourceCode,
                            content?.shipCode,
                            2,
                            false,
                            title
                        )
                    }
                }

            // Reports the feed with the chosen reason id and text, sending the content id, author
            // id and nickname, and the feed's title and body. content and user must be non-null.
            // Guests get the login prompt instead.
            override fun onReportReason(id: Int, reason: String?, dialog: BottomDialog?) {
                    if (!Util.needLogin(context)) {
                        val content = feed.content!!
                        val user = feed.user!!
                        Report(
                            id,
                            reason,
                            content.resourceId,
                            "",
                            user.memberId,
                            user.nickName,
                            "COUP",
                            content.title,
                            content.content
                        ).request(context, object : APIBase.ResponseListener<APIEmptyResponseData> {
                                override fun onSuccess(data: APIEmptyResponseData?, description: String?, code: String?, messaga: String?, isBusinessSuccess: Boolean) {
                                    // The dialog closes and the success toast shows only on
                                    // business success.
                                    if (isBusinessSuccess) {
                                        dialog?.dismiss()
                                        ToastUtil.show(context, R.string.success_report)
                                    }
                                }

                                override fun onFailure(httpCode: Int, errorMessage: String?) {}
                            })
                    }
                }
            }
            // Example of the owner branch: a plain feed with comments open and shown gets
            // recommend, edit, delete, publish_again, close_comment and hide_comment, plus all
            // eight share keys. A rich-text owner feed gets edit, delete and the two comment keys
            // with the six plain share keys.
            if (feed.user!!.memberId == UserInforUtil.getMemberStrId()) {
                context.mShareView.init(context, true, null)
                val shareTargets = if (feed.content?.typeRichText == true) SHARE_TARGETS_RICH_TEXT else SHARE_TARGETS
                val menuItems =
                    (if (feed.content?.typeRichText == true) OWNER_RICH_TEXT_MENU_ITEMS else OWNER_MENU_ITEMS) + if (feed.content?.isCommentClosed == true) "open_comment" else "close_comment"
                val hideItem = if (feed.content?.isCommentHide == true) "show_comment" else "hide_comment"
                CoupBottomUtil.createDialogFromKeys(
                    context as Activity,
                    collection,
                    shareTargets,
                    menuItems + hideItem,
                    dialogMenuListener,
                    onDismissListener
                )
            } else {
                context.mShareView.init(context, false, null)
                CoupBottomUtil.createDialogFromKeys(
                    context as Activity,
                    collection,
                    SHARE_TARGETS_RICH_TEXT,
                    if (feed.content?.typeRichText == true) VIEWER_RICH_TEXT_MENU_ITEMS else VIEWER_MENU_ITEMS,
                    dialogMenuListener,
                    onDismissListener
                )
            }
        }
    }

    /**
     * Shares to one platform through shareToPlatform. A BaseActivity on API 23 and above first
     * asks for the storage permissions, and a denial drops the share. Any other case, including a
     * plain Activity, shares at once.
     */
    fun shareWithPermission(
        context: Context?,
        feed: Feed?,
        platform: SharePlatform?,
        listener: ShareUtil.ShareListener?
    ) {
        if (context is BaseActivity<*> && Util.getSDKINT() >= 23) {
            context.requestPermissions(
                context.getString(R.string.shareview_permission_hint),
                object : PermissionUtil.PermissionListener {
                    override fun getRequestPermissions(): Array<String> {
                        return arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }

                    override fun granted() {
                        shareToPlatform(context, platform, feed, listener)
                    }

                    override fun denied(deniedList: List<String>) {
                    }
                })
        } else {
            shareToPlatform(context, platform, feed, listener)
        }
    }

    /**
     * Shows the praised guide offering to follow the author, only when the user is known and not
     * yet followed.
     */
    fun showFollowGuide(context: Context?, user: Feed.SimpleUserTagBean?) {
        if (user != null) {
            val authorName = user.nickName
            val authorAvatarUrl = user.ico
            val authorId = user.memberId
            if (!user.followed) {
                CollectedOrPraisedGuideUtil.showPraisedGuide(context, authorId, authorName, authorAvatarUrl, "妙招详情")
            }
        }
    }

    /**
     * Asks before deleting. A rich-text feed gets a cancel button, which also closes the bottom
     * menu, and a delete button. Any other feed gets delete and save-as-draft buttons, calling
     * sendDelete with isSave false and true. A null context gives null for every text.
     */
    fun showDeleteConfirm(context: Context?, feed: Feed?, dialog: BottomDialog?) {
        if (feed?.content?.typeRichText == true) {
            DialogUtil.showCustomAlertDialog(
                context,
                if (context == null) null else context.getString(R.string.coup_delete_confirm_title),
                null,
                if (context == null) null else context.getString(R.string.cancel),
                { view -> dismissBottomDialog(dialog, view) },
                if (context == null) null else context.getString(R.string.coup_delete_confirm_delete),
                { view -> onDeleteConfirm(context, feed, dialog, view) }
            )
        } else {
            DialogUtil.showCustomAlertDialog(
                context,
                if (context == null) null else context.getString(R.string.coup_delete_confirm_content),
                if (context == null) null else context.getString(R.string.coup_delete_confirm_title),
                if (context == null) null else context.getString(R.string.coup_delete_confirm_delete),
                { view -> onDeleteContentConfirm(context, feed, dialog, view) },
                if (context == null) null else context.getString(R.string.coup_delete_confirm_save),
                { view -> onSaveDraftConfirm(context, feed, dialog, view) }
            )
        }
    }

    /**
     * Toggles collection from the content's current flag; a null feed or content does nothing.
     * Collected content is cancelled through a listener that updates the flag and count and
     * broadcasts. Uncollected content is added with title, body and first image url, and the
     * result goes to onCollectionChanged, which also shows the collected guide. Both calls pass
     * the type value 6.
     */
    fun doFavorite(context: Context?, feed: Feed?, favoriteResult: OperateResultListener?) {
        if (feed != null && feed.content != null) {
            val content = feed.content!!
            if (content.collection) {
                FavoriteUtil.cancelFavorite(
                    context,
                    content.resourceId,
                    6,
                    object : UpdateFavoriteStatusListener {
                        override fun getAuthorName(): String? {
                            return feed.user?.nickName
                        }

                        override fun getAuthorId(): String? {
                            return feed.user?.memberId
                        }

                        override fun onFavoriteChanged(isAdd: Boolean) {
                            content.collection = isAdd
                            feed.counter?.updateCollectionCount(isAdd)

                            BroadcastUtil.sendFavorite(context, content.resourceId, 0, false, null)
                        }
                    },
                    favoriteResult
                )
            } else {
                val images = content.imagejsonList
                var imageUrl: String? = null
                if (Util.getCount(images) > 0) {
                    val first = Util.getItem(images, 0)
                    imageUrl = first?.url
                }
                FavoriteUtil.addFavorite(
                    context,
                    6,
                    content.resourceId,
                    content.title,
                    content.content,
                    imageUrl,
                    { isAdd -> onCollectionChanged(context, content, feed, isAdd) },
                    favoriteResult
                )
            }
        }
    }

    /**
     * The praise click is logged before the login check, so guest taps are counted too. The like
     * is sent with the content's current praise flag, and CoupPraiseListener receives the result.
     * A null feed or content sends nothing.
     */
    fun doPraise(context: Context?, feed: Feed?, praiseResult: OperateResultListener?) {
        StatisticsUtil.onEvent(context, "coup", EventContants.praiseEvent())
        if (!Util.needLogin(context, R.string.guest_coup_praise)) {
            if (feed != null && feed.content != null) {
                val content = feed.content!!
                val praised = content.praise
                PraiseUtil.sendLike(
                    context, 0,
                    content.shipCode,
                    "COUP",
                    content.resourceId,
                    feed.user?.memberId,
                    praised,
                    feed.user?.identity?.name,
                    content.getStaticIncludeVideo(),
                    CoupPraiseListener(context, content, feed),
                    praiseResult
                )
            }
        }
    }

    /**
     * Forwards to showMenuDialog unchanged, except that here uploading has no default value.
     */
    fun showMenu(
        context: Context?,
        feed: Feed?,
        uploading: Boolean,
        favoriteResult: OperateResultListener? = null,
        onDismiss: DialogInterface.OnDismissListener? = null,
    ) {
        showMenuDialog(context, feed, uploading, favoriteResult, onDismiss)
    }

}
