/*
 * Forwards a favorite-status change to AudioKnowledgeActivity.callMarkCollected, passing the new
 * flag together with the activity, the detail response and the single audio item captured at
 * construction.
 */
package com.garritro.babyhealth.biz.audio;

import com.garritro.babyhealth.api.knowledge.FindAudioKnowledgeDetail;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;

/**
 * @ClassName: AudioDetailFavoriteListener
 * @Description: 音频更新收藏状态
 **/
public final class AudioDetailFavoriteListener implements UpdateFavoriteStatusListener {
    public final AudioKnowledgeActivity activity;
    public final FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp;
    public final FindAudioKnowledgeDetail.AudioDetail audioDetail;

    public AudioDetailFavoriteListener(AudioKnowledgeActivity activity, FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp, FindAudioKnowledgeDetail.AudioDetail audioDetail) {
        this.activity = activity;
        this.audioDetailRsp = audioDetailRsp;
        this.audioDetail = audioDetail;
    }

    /**
     * The fields are final, so every callback reports against the same activity, response and item
     * this listener was built with.
     */
    @Override
    public final void onFavoriteChanged(boolean isFavorite) {
        AudioKnowledgeActivity.callMarkCollected(activity, audioDetailRsp, audioDetail, isFavorite);
    }
}
