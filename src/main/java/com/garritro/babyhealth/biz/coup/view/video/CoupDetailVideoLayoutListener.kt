/*
 * Callbacks a video detail layout uses to query playback and show or hide its comment bar.
 */
package com.garritro.babyhealth.biz.coup.view.video

interface CoupDetailVideoLayoutListener {

    fun isVideoPlaying(): Boolean

    fun onVideoTapped()

    fun setCommentBarVisible(visible: Boolean)
}
