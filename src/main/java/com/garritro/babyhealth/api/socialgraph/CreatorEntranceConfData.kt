/*
 * Configuration for one creator entrance tile: order, jump target, two icon URLs, label,
 * background colour, new-tag type and user tag ids; every field is nullable except rank, which
 * starts at 0.
 */
package com.garritro.babyhealth.api.socialgraph

import com.garritro.lib.api.v66.SkipModel

import java.io.Serializable

/**
 * rank：排序
 * name：名字
 * iconUrl：图
 * skipModel：跳转功能
 * userTagId：老师
 */
class CreatorEntranceConfData : Serializable {
    var rank = 0
    var skipModel: SkipModel? = null
    var iconUrl: String? = null
    var name: String? = null
    var bgColor: String? = null
    var newlyTagType: String? = null
    var iconUrl2: String? = null
    var userTagId: List<String>? = null
}
