/*
 * Builds a paged request for the tracks of one album and defines its response: a page of
 * BabyListenInfo tracks and a hasNext flag.
 */
package com.garritro.babyhealth.api.babylisten;

import com.garritro.babyhealth.api.AppAPIConfig;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.CommonPageRequest;

import java.util.List;

public class GetAlbumList extends CommonPageRequest<GetAlbumList.AlbumListRsp> {

    private String albumId;

    public GetAlbumList(String id, int pageNumber, int pageSize){
        super(pageNumber, pageSize);
        // The constructor parameter is named id but is stored as albumId.
        this.albumId = id;
    }

    @Override
    public String getUrl() {
        return AppAPIConfig.BABY_LISTEN_ALBUM_LIST;
    }

    public static class AlbumListRsp extends BaseResponseData{
        private List<GetRecordHome.BabyListenInfo> trackBeanList;

        private boolean hasNext;

        public List<GetRecordHome.BabyListenInfo> getTrackBeanList() {
            return trackBeanList;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }
}
