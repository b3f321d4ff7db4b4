/*
 * Shows a chat robot reply as a search list row of type 7 named "机器人回答". Its flags start false and
 * its title null until the list sets them.
 */
package com.garritro.babyhealth.api.search.model

import com.garritro.biz.chat.chatrobot.model.ChatRobotReplyDetail

/**
 * //机器人问答
 */
class SearchResultItemRobot : ChatRobotReplyDetail(), SearchResultItem {

    override fun moduleName(): String {
        return "机器人回答"
    }

    override fun type(): Int {
        return 7
    }

    override var inCategory: Boolean = false

    override var first: Boolean = false

    override var last: Boolean = false
    override var meautitle : String? = null
}
