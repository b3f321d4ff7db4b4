package com.garritro.babyhealth.api.babylisten;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.BaseRequestData;

/**
 * Counts one listen of an album track for the current child.
 */
public class AddAlbumListenCount extends APIBaseRequest<APIEmptyResponseData> {

    private String albumId;
    private String trackId;
    private String childId;

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/tools/albumAddListenCount";
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    /** Takes the current child's id from the common request data. */
    public void updateChildInfo() {
        this.childId = BaseRequestData.getInstance().getChildId();
    }
}
