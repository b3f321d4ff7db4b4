/*
 * Builds the request for the next track in an album under a play mode. It has no constructor
 * argument; the album id, current track id and play mode are set through setters before the
 * request is used. The response holds the next track as a BabyListenInfo.
 */
package com.garritro.babyhealth.api.babylisten;

import com.garritro.babyhealth.api.AppAPIConfig;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.BaseResponseData;

/**
 * 获取下一首listen
 */
public class GetAlbumNextTrack extends APIBaseRequest<GetAlbumNextTrack.GetAlbumNextTrackRsp> {

    /**
     * Until their setters are called, the two ids stay null and playMode stays 0.
     */
    private String albumId;
    private String currentTrackId;
    private int playMode;

    @Override
    public String getUrl() {
        return AppAPIConfig.BABY_LISTEN_ALBUM_NEXT_TRACK;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setCurrentTrackId(String currentTrackId) {
        this.currentTrackId = currentTrackId;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public static class GetAlbumNextTrackRsp extends BaseResponseData {

        private GetRecordHome.BabyListenInfo nextTrack;

        public GetRecordHome.BabyListenInfo getNextTrack() {
            return nextTrack;
        }
    }
}
