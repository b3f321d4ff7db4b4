/*
 * Audio entry shown as a TYPE_8_MIN row. Its position is statisticsPosition, which starts at 1.
 */
package com.garritro.babyhealth.api.vip

class CategoryAudioInfo(val id: Int, val title: String?, val audioPic: String?,
                        val expertName: String?, val digest: String?) : ContentType {

    override val type = CategoryContentRspData.TYPE_8_MIN

    var statisticsPosition = 1

    override fun position(): Int {
        return statisticsPosition
    }
}
