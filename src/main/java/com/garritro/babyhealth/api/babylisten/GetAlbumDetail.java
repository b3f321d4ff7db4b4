/*
 * Builds the request for one baby-listen album's details by album id, attaching the device id read
 * from the Ximalaya open SDK. The response holds the album as a BabyListenInfo along with its
 * category id and name.
 */
package com.garritro.babyhealth.api.babylisten;

import com.garritro.babyhealth.api.AppAPIConfig;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.BaseResponseData;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

public class GetAlbumDetail extends APIBaseRequest<GetAlbumDetail.AlbumDetailRsp> {

    private String id;
    private String deviceId;

    public GetAlbumDetail(String id){
        this.id = id;
        // getInstanse is the SDK's own spelling. Any Throwable is caught, errors as well as
        // exceptions, so a failure only prints a stack trace and leaves deviceId null while the
        // request is still built.
        try {
            this.deviceId = CommonRequest.getInstanse().getDeviceId();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public String getUrl() {
        return AppAPIConfig.BABY_LISTEN_ALBUM_DETAIL;
    }

    public static class AlbumDetailRsp extends BaseResponseData {
        private GetRecordHome.BabyListenInfo album;

        private String categoryId;
        private String categoryName;

        public GetRecordHome.BabyListenInfo getAlbum() {
            return album;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
