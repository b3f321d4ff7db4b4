/*
 * Holds one playable audio item. It is Serializable, and it mixes server fields with client
 * playback flags such as isPlaying, retry and isNeedInit.
 */
package com.garritro.babyhealth.api.player

import com.garritro.lib.api.v66.SkipModel

import java.io.Serializable

/**
 * 播放音频的结构体
 */
class PlayerPlayInfoVo(val id: String?, val name: String?, val coverImg: String?,
                       val audioUrl: String?//音频播放地址

                                               ) : Serializable {

    /**
     * The setter is private, so code outside this class can only read the value.
     */
    var digest: String? = null
        private set
    /**
     * Length in whole seconds, which getDurationMillis turns into milliseconds.
     */
    var during: Int = 0//时长，秒
    var author: String? = null
        private set
    var from: String? = null
    var skipModel: SkipModel? = null
        private set
    var isAllow: Int = 0//可不可以收听
    /**
     * Listenable length in seconds, kept as a Long, unlike during.
     */
    var auditionDuration: Long = 0//可收听时长 秒
    var resourceType: Int = 0
    var resourceId: String? = null
    var manual: Boolean = false//是否为手动触发的逻辑
    var isPlaying: Boolean = false//是否正在播放 isPlaying
    var visible: Boolean = false//false是不显示的视图
    var resetProgress: Boolean = false
    var retry: Boolean = false
    var isNeedInit = false//播放等待初始化
    var checkCanPlay = true
    //分享的时候需要的参数
    var partnerId : String? = null
    var partnerSourceText : String? = null

    /**
     * 单位转换
     */
    fun getDurationMillis(): Int {
        // Multiplies in Int, so 90 gives 90000, but a value above 2147483 overflows.
        return during * 1000
    }
}
