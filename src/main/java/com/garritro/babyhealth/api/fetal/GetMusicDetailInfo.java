/*
 * Describes a request for one music item's details. The constructor fixes the day value, getUrl
 * always returns GET_MUSIC_DETAIL, and the nested response holds the single returned MusicInfo.
 */
package com.garritro.babyhealth.api.fetal;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.db.table.MusicInfo;

public class GetMusicDetailInfo  extends APIBaseRequest<GetMusicDetailInfo.GetMusicDetailInfoRsp> {

    private int dayTime;

    public GetMusicDetailInfo(int daytime){

        this.dayTime = daytime;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_MUSIC_DETAIL;
    }

    public static class GetMusicDetailInfoRsp extends BaseResponseData{
        private MusicInfo music;

        public MusicInfo getMusic() {
            return music;
        }
    }
}
