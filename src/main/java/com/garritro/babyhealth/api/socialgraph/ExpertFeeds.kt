/*
 * Feed subclass pairing a nullable expert publisher with the nullable content they published, plus
 * an integer isTop flag.
 */
package com.garritro.babyhealth.api.socialgraph

class ExpertFeeds(
        /**
         * 发布者
         */
        val expertUser: FeedExpertUserBean?,
        /**
         * 发布内容
         */
        val expertContent: FeedExpertContentBean?,

        val isTop: Int) : Feed()
