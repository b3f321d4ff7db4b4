/*
 * Describes a request for a music list. The constructor fixes the day value and the type, getUrl
 * always returns the GET_MUSIC_LIST endpoint, and the nested response type exposes the returned
 * MusicInfo list.
 */
package com.garritro.babyhealth.api.fetal;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.db.table.MusicInfo;

import java.util.List;

public class GetFetalMusicList extends APIBaseRequest<GetFetalMusicList.GetFetalMusicListRsp> {

    private int dayTime;

    private int type;

    /**
     * Defaults to 30 and no method here changes it.
     */
    private int pageSize = 30;

    public GetFetalMusicList(int daytime, int type){
        this.dayTime = daytime;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_MUSIC_LIST;
    }

    public static class GetFetalMusicListRsp extends BaseResponseData {

        private List<MusicInfo> musicList;

        public List<MusicInfo> getContent() {
            return musicList;
        }
    }
}
