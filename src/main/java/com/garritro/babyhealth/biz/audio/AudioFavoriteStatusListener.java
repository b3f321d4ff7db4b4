/*
 * Forwards a favorite-status change to AudioKnowledgeActivity.callSetCollectionState with the
 * activity and detail response fixed at construction. Unlike the detail listener, it carries no
 * single audio item, so only the response and the new flag are passed on.
 */
package com.garritro.babyhealth.biz.audio;

import com.garritro.babyhealth.api.knowledge.FindAudioKnowledgeDetail;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;

/**
 * @ClassName: AudioFavoriteStatusListener
 * @Description: 音频更新收藏状态
 **/
public final class AudioFavoriteStatusListener implements UpdateFavoriteStatusListener {
    public final AudioKnowledgeActivity activity;
    public final FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp;

    public AudioFavoriteStatusListener(AudioKnowledgeActivity activity, FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp) {
        this.activity = activity;
        this.audioDetailRsp = audioDetailRsp;
    }

    @Override
    public final void onFavoriteChanged(boolean isFavorite) {
        AudioKnowledgeActivity.callSetCollectionState(activity, audioDetailRsp, isFavorite);
    }
}
