/*
 * Callbacks that report player state to a screen: start, preparation and loading, progress, track
 * changes, completion, errors and control state. trialEnd and syncRefresh have empty defaults, so
 * implementers need only the others.
 */
package com.garritro.babyhealth.biz.musicplayer;

import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.lib.db.table.MusicInfo;

/**
 * 播放器监听接口
 *
 */
public interface MusicPlayerListener {

    void start();

    void prepared(int totalTime, int playedTime);

    void showPrepareLoading(boolean prepareLoading);

    void updateProgress(int playedTime, int totalTime);

    void updatePlayingMusic(MusicInfo musicInfo, PlayerPlayInfoVo playInfoVo);

    void complete();

    void error(int playedTime);

    void playControl(boolean isControl);

    default void trialEnd() {
    }

    void resetSpeed();

    default void syncRefresh(boolean hasFocus, PlayerPlayInfoVo playInfoVo) {
    }

    boolean canAutoStart();
}
