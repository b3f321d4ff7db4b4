/*
 * Models one social feed entry for data binding: the author (SimpleUserTagBean), the post body
 * (UGCContentBean), its counters (CounterBean), and side lists such as ads and recommended topics
 * or recipes. The fields are filled by Gson, using @SerializedName names and TypeToken lists, and
 * read by views through @Bindable getters. Most setters store the value and then raise one or more
 * binding property ids, so views bound to that value or to getters derived from it refresh. Many
 * derived getters on Feed read through content and user, so they give null, false or "" until
 * those objects are set.
 */
package com.garritro.babyhealth.api.socialgraph

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garritro.babyhealth.api.babylog.GetRecordHome
import com.garritro.babyhealth.api.bcourse.CourseModelBase
import com.garritro.babyhealth.api.topic.TopicsBean
import com.garritro.babyhealth.biz.coup.model.UgcAdditionalInfo
import com.garritro.babyhealth.biz.talent.Talent
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.model.SimpleImage
import com.garritro.lib.model.user.Tag
import com.garritro.lib.preload.PreLoadManager
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * The numbers passed to notifyPropertyChanged are the generated data binding property ids.
 */
open class Feed : CourseModelBase, Serializable {

    /**
     * Each setter below follows the same order: store the field first, then notify. A listener
     * that re-reads the getter on notification therefore sees the new value.
     */
    var adInfoList: List<GetAdList.AdInfo>? = null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }

    /**
     * Read and written under "top"; ExpertFeeds reads its own "isTop".
     */
    @SerializedName(value = "top")
    @get:Bindable
    var top = 0
        set(value) {
            field = value
            notifyPropertyChanged(172)
        }

    /**
     * Kept apart from feedId, which is not this field but content.resourceId.
     */
    var id: String? = null

    @get:Bindable
    var publishAt: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(113)
        }

    @get:Bindable
    var type = 0
        set(value) {
            field = value
            notifyPropertyChanged(176)
        }

    /**
     * 1 ：已审核
     */
    @get:Bindable
    var auditStatus = 1
        set(value) {
            field = value
            notifyPropertyChanged(8)
        }

    @get:Bindable
    var user: SimpleUserTagBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(190)
        }

    @get:Bindable
    var counter: CounterBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(41)
        }

    @get:Bindable
    var content: UGCContentBean? = null
        set(value) {
            // Four ids are raised because several bindable values depend on the content object as
            // a whole, not on one of its fields.
            field = value
            notifyPropertyChanged(35)
            notifyPropertyChanged(193)
            notifyPropertyChanged(195)
            notifyPropertyChanged(192)
        }

    @Bindable
    var recommendTopics: List<TopicsBean>? = null
        set(value) {
            field = value
            notifyPropertyChanged(119)
        }

    @Bindable
    var recommendRecipes: List<GetRecordHome.FoodItem>? = null
        set(value) {
            field = value
            notifyPropertyChanged(118)
        }

    @Bindable
    var giftGifImage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(67)
        }

    @Bindable
    var isRecommendTopicType = false
        set(value) {
            field = value
            notifyPropertyChanged(86)
        }

    /**
     * Stored as 0/1, so Gson maps it by field name as a number. The Boolean view of it is
     * selfRecommend.
     */
    private var isSelfRecommend = 0

    @get:Bindable
    var isAd = false
        set(value) {
            field = value
            notifyPropertyChanged(1)
        }

    @get:Bindable
    var selfRecommend: Boolean
        get() = isSelfRecommend == 1
        set(selfRecommend) {
            // true is stored as 1 and false as 0. The getter treats only 1 as true, so any other
            // number read from JSON reads as false.
            isSelfRecommend = if (selfRecommend) 1 else 0
            notifyPropertyChanged(127)
        }

    /**
     * Nothing in this class writes talent, topics, knowledge or shareUrl, so their values come
     * only from deserialization.
     */
    var talent: Talent? = null
        private set

    /**
     * 是否是今日推荐食材
     */
    var isTodayRecommendRecipeType = false
        private set

    /**
     * Public way to change the flag, because its property setter is private. It raises no binding
     * notification.
     */
    fun setIsTodayRecipeType(todayRecipeType: Boolean) {
        this.isTodayRecommendRecipeType = todayRecipeType
    }

    var topics: MutableList<Topic>? = null
        private set

    var knowledge: FeedKnowledgeBean? = null
        private set

    var shareUrl: String? = null
        private set

    /**
     * auditStatus defaults to 1, so a feed whose JSON has no status counts as audited.
     */
    val isAudited: Boolean
        get() = auditStatus == 1

    /**
     * Gives the content's resourceId, or an empty string rather than null when there is no
     * content.
     */
    val feedId: String?
        get() = if (null != content) {
            content!!.resourceId
        } else ""

    val videoJson: VideoJson?
        @Bindable get() = if (null != content) {
            // Takes the first entry of the parsed video list. Each read re-parses the content's
            // ugcVideoJson string.
            Util.getItem(content!!.videojsonList, 0)
        } else null

    val isShowCommentButton: Boolean
        /**
         * Hidden when the community is switched off app-wide, or when comments are hidden on this
         * post.
         */
        @Bindable get() = !BaseApplication.isCommunityOff() && !isCommentHide

    /**
     * false when there is no author, so a feed without user data never counts as followed.
     */
    val followed: Boolean
        get() = user != null && user!!.followed

    val isSingleImage: Boolean
        get() = content?.imagejsonList?.size == 1

    val cacheVideoUrl: String?
        get() = PreLoadManager.getInstance().getCacheVideo(videoUrl)

    val canFansComment: Boolean
        get() = self || content != null && content!!.onlyFansComment == 0 || content != null && content!!.onlyFansComment == 1 && followed

    val videoCoverUrl: String?
        @Bindable get() {
            val json = videoJson

            // Null when the feed has no content or no video entry, so bound image views get no
            // cover.
            return if (null != json) {
                json.coverUrl
            } else null
        }

    val videoUrl: String?
        @Bindable get() {
            val json = videoJson

            return if (null != json) {
                json.url
            } else null
        }

    val self: Boolean
        get() = if (user != null) {
            user!!.self
        } else false

    val sharePic: String?
        get() = if (Util.getCount(content?.imageUrls) > 0) {
            content!!.imageUrls[0]
        } else null

    var isCommentClosed: Boolean
        get() = content?.isCommentClosed ?: false
        set(value) {
            content?.isCommentClosed = value
        }

    var isCommentHide: Boolean
        get() = content?.isCommentHide ?: false
        set(value) {
            // The write is dropped when content is null, but the Feed-level id is still raised
            // below.
            content?.isCommentHide = value

            notifyPropertyChanged(133)
        }

    constructor()

    /**
     * Assigns through the property setters, so each assignment also raises its binding ids.
     */
    constructor(content: UGCContentBean?, user: SimpleUserTagBean?, counter: CounterBean?, type: Int) {
        this.content = content
        this.user = user
        this.counter = counter
        this.type = type
    }

    /**
     * A video entry that reuses the image fields (url, sort, remark) and adds a cover, a duration
     * and an upload state.
     */
    class VideoJson(
            url: String?,
            sort: Int,
            remark: String?
    ) : ImageJson(url, sort, remark) {
        var coverUrl: String? = null
        var duration: String? = null

        /**
         * 1：上传中 2：上传成功
         */
        var status = STATE_UPLOADING

        companion object {
            const val STATE_UPLOADING = 1
            const val STATE_UPLOADED = 2
        }
    }

    open class ImageJson(
            url: String?,
            sort: Int,
            remark: String?
    ) : SimpleImage(url, sort, remark)

    /**
     * Holds the post body. Images and videos arrive as JSON strings (imgJson, ugcVideoJson) that
     * the list getters below parse on every read, so changing the string changes what they return
     * at once.
     */
    class UGCContentBean : UgcAdditionalInfo(), Serializable {

        /**
         * 创建时间
         */
        @get:Bindable
        var createAt: Long = 0
            set(value) {
                field = value
                notifyPropertyChanged(45)
            }

        /**
         * Deserialization accepts either spelling of the key. Writing it from Kotlin goes through
         * setImagejson.
         */
        @SerializedName(value = "imgJson", alternate = ["imgjson"])
        @get:Bindable
        var imgJson: String? = null
            private set

        @get:Bindable
        var resourceId: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(125)
            }

        @get:Bindable
        var likeStatus: Int = 0
            set(value) {
                // Two ids are raised because praise is derived from likeStatus.
                field = value
                notifyPropertyChanged(93)
                notifyPropertyChanged(110)
            }

        @get:Bindable
        var praise: Boolean
            get() = likeStatus == 1
            set(value) {
                // Goes through the likeStatus setter, which already notifies. The extra call
                // raises the praise id once more.
                likeStatus = if (value) 1 else 0
                notifyPropertyChanged(110)
            }

        @get:Bindable
        var collectionStatus: Int = 0
            set(value) {
                field = value
                notifyPropertyChanged(22)
                notifyPropertyChanged(19)
            }

        @get:Bindable
        var collection: Boolean
            get() = collectionStatus == 1
            set(value) {
                // Relies on the collectionStatus setter for all notifications.
                collectionStatus = if (value) 1 else 0
            }

        /**
         * sendGiftStatus, singleLikeStatus and comeOnStatus follow the same scheme: a private 0/1
         * Int field for JSON, and a Boolean property where only 1 reads as true.
         */
        private var sendGiftStatus = 0

        @get:Bindable
        var sendGift: Boolean
            get() = sendGiftStatus == 1
            set(value) {
                sendGiftStatus = if (value) 1 else 0

                notifyPropertyChanged(128)
            }

        private var singleLikeStatus = 0

        @get:Bindable
        var singleLiked: Boolean
            get() = singleLikeStatus == 1
            set(value) {
                singleLikeStatus = if (value) 1 else 0
                notifyPropertyChanged(158)
            }

        private var comeOnStatus: Int = 0

        @get:Bindable
        var comeOn: Boolean
            get() = comeOnStatus == 1
            set(value) {
                comeOnStatus = if (value) 1 else 0
                notifyPropertyChanged(24)
            }

        @get:Bindable
        var closeCommentAt: Long = 0
            set(value) {
                field = value
                notifyPropertyChanged(18)
            }

        /**
         * 是否闭评
         */
        @get:Bindable
        var closeComment: Int = 0
            set(value) {
                field = value
                notifyPropertyChanged(27)
            }

        var isCommentClosed: Boolean
            /**
             * Only a value of exactly 1 counts as closed. Setting the property writes 1 or 0
             * through closeComment, which raises its own id.
             */
            @Bindable get() = 1 == closeComment
            set(value) {
                closeComment = if (value) 1 else 0
            }

        /**
         * 是否隐藏评价
         */
        @get:Bindable
        var hideComment: Int = 0
            set(value) {
                field = value
                notifyPropertyChanged(72)
            }

        var isCommentHide: Boolean
            @Bindable get() = 1 == hideComment
            set(value) {
                hideComment = if (value) 1 else 0
            }

        @get:Bindable
        var content: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(35)
                notifyPropertyChanged(52)
                notifyPropertyChanged(134)
                notifyPropertyChanged(171)
            }

        val emptyContent: Boolean
            /**
             * Trims first, so content made only of whitespace counts as empty, as does null.
             */
            @Bindable get() = TextUtils.isEmpty(content?.trim())

        @get:Bindable
        var ugcRichTextHtml: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(184)
                notifyPropertyChanged(147)
            }

        @get:Bindable
        var ugcVideoJson: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(185)
            }

        @get:Bindable
        var isExpanded = false
            set(value) {
                field = value
                notifyPropertyChanged(53)
            }

        @get:Bindable
        var title: String? = null
            set(value) {
                field = value

                notifyPropertyChanged(170)
                notifyPropertyChanged(151)
                notifyPropertyChanged(171)
            }

        var titlePlusContent: String? = null
            get() = (title?.trim() ?: "") + (content?.trim() ?: "")
            set(value) {
                field = value
            }

        @get:Bindable
        var topics: MutableList<Topic>? = null
            set(value) {
                field = value
                notifyPropertyChanged(174)
                notifyPropertyChanged(152)
                notifyPropertyChanged(173)
            }

        @get:Bindable
        var ugcResourceId: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(182)
            }

        @get:Bindable
        var ugcResourceCode: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(181)
            }

        @get:Bindable
        var ugcResourceTitle: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(183)
                notifyPropertyChanged(142)
            }

        @get:Bindable
        var location: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(97)
                notifyPropertyChanged(143)
            }

        @get:Bindable
        var age: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(4)
            }

        var creatorAdminUrl: String? = null

        val skipModel: String? = null

        var modelCode: String? = null
            private set

        var shipCode: String? = null
            private set

        val imageUrls: List<String>
            get() {
                val images = imagejsonList

                val imageUrls: MutableList<String> = mutableListOf()

                if (Util.getCount(images) > 0) {
                    for (image in images!!) {
                        imageUrls.add(image.url)
                    }
                }

                return imageUrls
            }

        val imagejsonList: List<ImageJson>?
            get() = Gson().fromJson<List<ImageJson>>(imgJson, object : TypeToken<List<ImageJson>>() {

            }.type)

        /**
         * Sets imgJson, whose own setter is private. This changes the result of every image
         * getter, because they parse it again on each read.
         */
        fun setImagejson(value: String?) {
            imgJson = value
        }

        val simpleImageList: MutableList<SimpleImage>?
            get() = Gson().fromJson<MutableList<SimpleImage>>(imgJson, object : TypeToken<MutableList<SimpleImage>>() {

            }.type)

        fun isServerVideoUrl(): Boolean {
            val videojsonList = videojsonList

            // A missing or empty video list gives false before the first URL is checked.
            return if (videojsonList == null || videojsonList.isEmpty()) {
                false
            } else ImageUtil.isSimpleServerUrl(videojsonList[0].url)
        }

        val videojsonList: List<VideoJson>?
            get() = Gson().fromJson<List<VideoJson>>(ugcVideoJson, object : TypeToken<List<VideoJson>>() {

            }.type)

        @Bindable
        fun getShowTitle(): Boolean {
            return !TextUtils.isEmpty(title)
        }

        @Bindable
        fun getShowTopics(): Boolean {
            // Only the first topic is checked: the topic row shows when it exists and has a
            // non-empty name.
            val topic = Util.getItem(topics, 0)

            return topic != null && !TextUtils.isEmpty(topic.topicName)
        }

        @Bindable
        fun getTopicString(): String {
            val topic = Util.getItem(topics, 0)

            return topic?.topicName ?: ""
        }

        @Bindable
        fun getShowContent(): Boolean {
            // Plain content and rich text are exclusive. When typeRichText is set, only
            // getShowRichText can be true.
            return !typeRichText && !TextUtils.isEmpty(content?.trim())
        }

        @Bindable
        fun getShowRichText(): Boolean {
            return typeRichText && !TextUtils.isEmpty(ugcRichTextHtml?.trim())
        }

        @Bindable
        fun getShowKnowledgeRef(): Boolean {
            return !TextUtils.isEmpty(ugcResourceTitle)
        }

        @Bindable
        fun getShowLocation(): Boolean {
            return !TextUtils.isEmpty(location)
        }

        fun getStaticIncludeVideo(): String {
            // The flags are checked in order video, text, rich text, and the first true one picks
            // the label. If none is set, the last label is returned.
            return if (typeVideo) {
                "视频"
            } else if (typeText) {
                "图片"
            } else if (typeRichText) {
                "长文章"
            } else "无"
        }

        val titleAndContent: String
            /**
             * Joins title and content with " · " only when a title exists. For example, "Hi" and
             * "there" give "Hi · there", and no title gives just the content.
             */
            @Bindable get() = if (TextUtils.isEmpty(title)) {
                content ?: ""
            } else {
                title + " · " + (content ?: "")
            }

    }

    /**
     * The author of a feed entry. followed keeps followStatus and fansCount consistent when the
     * viewer follows or unfollows.
     */
    class SimpleUserTagBean : BaseObservable(), Serializable {

        @get:Bindable
        var memberId: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(99)
            }

        @get:Bindable
        var identity: UserIdentityInfo? = null
            set(value) {
                field = value
                notifyPropertyChanged(79)
            }

        @get:Bindable
        var ico: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(76)
            }

        @get:Bindable
        var nickName: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(104)
            }

        @get:Bindable
        var personalPageImg: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(109)
            }

        @get:Bindable
        var signature: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(155)
            }

        @get:Bindable
        var location: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(97)
            }

        @get:Bindable
        var tags: MutableList<Tag>? = null
            set(value) {
                field = value

                notifyPropertyChanged(167)
            }

        /**
         * 当前用户粉丝数
         */
        @get:Bindable
        var fansCount: Int = 0
            set(value) {
                field = value
                notifyPropertyChanged(56)
            }

        @get:Bindable
        var talent: Talent? = null
            set(value) {
                field = value
                notifyPropertyChanged(168)
            }

        /**
         * 0 ------> 未关注
         * 1 ------> 已关注
         */
        @get:Bindable
        var followStatus = 0
            set(value) {
                field = value
                notifyPropertyChanged(63)
                notifyPropertyChanged(64)
                notifyPropertyChanged(138)
            }

        var followed: Boolean
            @Bindable get() = followStatus == 1
            set(value) {
                // Changes only when the state really flips, so setting true twice adds one fan,
                // not two. For example, fansCount 10 becomes 11 on follow and back to 10 on
                // unfollow; unfollowing at 0 leaves 0.
                if (value && followStatus != 1) {
                    followStatus = 1

                    fansCount = fansCount + 1
                } else if (!value && followStatus != 0) {
                    followStatus = 0

                    if (fansCount > 0) {
                        fansCount = fansCount - 1
                    }
                }
            }

        @get:Bindable
        var publishCoupCount: Int = 0
            set(value) {
                field = value
                notifyPropertyChanged(114)
            }

        val showFollow: Boolean
            /**
             * The follow button shows only for someone else's profile that is not yet followed.
             */
            @Bindable get() = !self && !followed

        val self: Boolean
            get() {
                // A null memberId counts as not self. Otherwise the id is parsed as an Int and
                // compared with the signed-in user.
                val memberId = memberId
                return if (null == memberId) {
                    false
                } else UserInforUtil.isSelf(memberId.toInt())
            }
    }

    /**
     * Counts for one post. update* changes a count by one in either direction without going below
     * zero, and the *TenThousand getters format counts for display.
     */
    class CounterBean : BaseObservable(), Serializable {

        /**
         * 点赞总数
         */
        @get:Bindable
        var likeCount: Long = 0
            set(value) {
                field = value
                notifyPropertyChanged(91)
                notifyPropertyChanged(92)
            }

        /**
         * 收藏总数
         */
        @get:Bindable
        var collectionCount: Long = 0
            set(value) {
                field = value
                notifyPropertyChanged(20)
                notifyPropertyChanged(21)
            }

        /**
         * 评论总数
         */
        @get:Bindable
        var commentCount: Long = 0
            set(value) {
                field = value
                notifyPropertyChanged(28)
                notifyPropertyChanged(29)
            }

        /**
         * Has a private setter, so besides deserialization, updateComeOnLikeCount is the only
         * writer.
         */
        @get:Bindable
        var comeOnLikeCount: Long = 0
            private set(likeCount) {
                field = likeCount
                notifyPropertyChanged(25)
                notifyPropertyChanged(26)
            }

        @get:Bindable
        var singleLikeCount: Long = 0
            private set(likeCount) {
                field = likeCount
                notifyPropertyChanged(156)
                notifyPropertyChanged(157)
            }

        val likeCountTenThousand: String
            /**
             * Shows a fixed label instead of "0" when there are no likes. Any other count is
             * formatted by Util.getTenThousandCount.
             */
            @Bindable get() = if (0L == likeCount) {
                "抢首赞"
            } else {
                Util.getTenThousandCount(likeCount)
            }

        val collectionCountTenThousand: String
            @Bindable get() = if (0L == collectionCount) {
                "收藏"
            } else {
                Util.getTenThousandCount(collectionCount)
            }

        val commentCountTenThousand: String
            @Bindable get() = if (0L == commentCount) {
                "评论"
            } else {
                Util.getTenThousandCount(commentCount)
            }

        val comeOnLikeCountTenThousand: String
            /**
             * Unlike likes, collections and comments, this count and singleLikeCount are always
             * formatted, even at zero.
             */
            @Bindable get() = Util.getTenThousandCount(comeOnLikeCount)

        val singleLikeCountTenThousand: String
            @Bindable get() = Util.getTenThousandCount(singleLikeCount)

        fun updateLikeCount(isAdd: Boolean) {
            val count = likeCount
            // Adds 1, or subtracts 1 unless already 0. For example, 5 becomes 4, but 0 stays 0 on
            // removal.
            likeCount = count + (if (isAdd) 1 else if (count == 0L) 0 else -1).toLong()
        }

        fun updateCollectionCount(isAdd: Boolean) {
            val count = collectionCount
            collectionCount = count + (if (isAdd) 1 else if (count == 0L) 0 else -1).toLong()
        }

        fun updateCommentCount(isAdd: Boolean) {
            val count = commentCount
            commentCount = count + (if (isAdd) 1 else if (count == 0L) 0 else -1).toLong()
        }

        fun updateComeOnLikeCount(isAdd: Boolean) {
            val count = comeOnLikeCount
            comeOnLikeCount = count + (if (isAdd) 1 else if (count == 0L) 0 else -1).toLong()
        }

        fun updateSingleLikeCount(isAdd: Boolean) {
            val count = singleLikeCount
            // Uses <= 0, so a count that is already negative is left unchanged on removal instead
            // of dropping further.
            singleLikeCount = count + (if (isAdd) 1 else if (count <= 0L) 0 else -1).toLong()
        }

    }

    /**
     * Topic fields have private setters and no writer here, so they are filled only by
     * deserialization.
     */
    class Topic : Serializable {

        var topicId: String? = null
            private set

        var topicName: String? = null
            private set

        val skipModel: String? = null
    }

    class FeedKnowledgeBean : Serializable {

        var kid: String? = null
            private set

        var kname: String? = null
            private set

        var skipModel: String? = null
            private set

    }

    companion object {
        /**
         * The type value used for user-generated content feeds.
         */
        const val TYPE_UGC = 1
    }

    fun singleImageUrl(): String? {
        // Returns the URL only when there is exactly one image. It parses imgJson twice: once for
        // the check and once for the URL.
        return if (isSingleImage) {
            content?.imagejsonList?.get(0)?.url
        } else null
    }

}
