/*
 * Adapts one possibly null expert feed entry for display, turning its fields into flags and
 * strings a layout can bind to. The feed's type picks the user-post branch, which reads content,
 * or the expert branch, which reads expertContent. The private flags are fixed at construction,
 * while most getters re-read the feed on each access.
 */
package com.garritro.babyhealth.biz.mine.viewmodel

import com.garritro.babyhealth.api.socialgraph.ExpertFeeds
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.mine.util.ExpertLiveUtil
import com.garritro.lib.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ExpertFeedViewModel(private val feed: ExpertFeeds?){

    private val ugc = feed?.type == TYPE_UGC

    /**
     * Only user posts carry videos; videoList is null otherwise, so the count falls back to 0 and
     * the flag is false.
     */
    private val hasVideo = ugc && (videoList?.size?:0) > 0

    private val hasMedia = !ugc && (feed?.expertContent?.type == TYPE_PICTURE || feed?.expertContent?.type == TYPE_VIDEO || feed?.expertContent?.type == TYPE_ARTICLE)

    private val picture = !ugc && feed?.expertContent?.type == TYPE_PICTURE

    /**
     * Album content counts on either branch; a user post counts only with two or more parsed
     * images.
     */
    private val multiImage = type2 == TYPE_ALBUM || (ugc && Util.getCount(imageList) > 1)

    private val live = type2 == TYPE_LIVE

    /**
     * Resolved once at construction; a missing feed or status passes -1 to the status lookup.
     */
    private val liveStatusText = ExpertLiveUtil.getStatusText(feed?.expertContent?.liveStatus?:-1)

    companion object {
        const val TYPE_UGC = 1
        const val TYPE_EXPERT = 2

        const val TYPE_PICTURE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_ARTICLE = 3
        const val TYPE_LIVE_REPLAY = 4
        const val TYPE_ALBUM = 5
        const val TYPE_LIVE = 6
    }

    fun isUgc() = ugc
    fun hasVideoCover() = hasVideo

    fun isMediaPresent() = hasMedia

    fun isPicture() = picture

    fun isLive() = live

    fun isTop() = feed?.isTop == 1

    // Live replays, video posts and single-image posts, and only when a cover URL is present
    fun hasText() = (type2 == TYPE_LIVE_REPLAY || hasVideoCover() || (isUgc() && Util.getCount(imageList) == 1)) && !coverUrl.isNullOrEmpty()


    fun isMultiImage() = multiImage

    val type2: Int
        get() = feed?.expertContent?.type ?:0

    fun getFeed() = feed

    /**
     * User posts join title and body with a newline, so title "A" with no body gives "A\n"; an
     * empty title yields just the body. Expert content uses publishContent.
     */
    val text: String?
        get() = if (ugc) {
            if (feed?.content?.title.isNullOrEmpty()) {
                feed?.content?.content
            } else feed?.content?.title + "\n" + (feed?.content?.content ?: "")
        } else feed?.expertContent?.publishContent

    val title: String?
        get() = feed?.expertContent?.title

    val summary: String?
        get() = feed?.expertContent?.summary

    val videoList: List<Feed.VideoJson>?
        get() = if (ugc) feed?.content?.videojsonList else null

    /**
     * Parses the image JSON string anew with a fresh Gson on every read, so coverUrl and the three
     * image getters each repeat the parse.
     */
    val imageList: List<Feed.ImageJson>?
        get() = Gson().fromJson<List<Feed.ImageJson>>(if (ugc) feed?.content?.imgJson else feed?.expertContent?.imgJson, object :  TypeToken<List<Feed.ImageJson?>?>() {}.type)

    /**
     * User posts prefer the first video's cover and fall back to the first image when the video
     * list is null or empty; expert content always uses its first image.
     */
    val coverUrl: String?
        get() = if (ugc) videoList.let { if (it.isNullOrEmpty()) Util.getItem(imageList,0)?.url else Util.getItem(it,0)?.coverUrl
                } else Util.getItem(imageList,0)?.url

    val firstImageUrl: String?
        get() = Util.getItem(imageList,0)?.url

    val secondImageUrl: String?
        get() = Util.getItem(imageList,1)?.url

    val thirdImageUrl: String?
        get() = Util.getItem(imageList,2)?.url

    val coverImg: String?
        get() = feed?.expertContent?.coverImg

    val expertName: String?
        get() = feed?.expertUser?.expertName

    val expertAvatar: String?
        get() = feed?.expertUser?.expertIco

    val specialTag: String?
        get() = feed?.expertUser?.specialIdentification

    /**
     * A missing publish time is formatted as the current moment.
     */
    val publishTime2: String
        get() = Util.getPublishTime(feed?.publishAt?: System.currentTimeMillis())

    val liveStatusText2: String
        get() = liveStatusText
}
