/*
 * Request that uploads a location to the user-centre LBS endpoint. The location runs from country
 * down to street, town and full address, with coordinates. The response holds a single boolean
 * status.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 上传定位信息
 *
 */
public class UploadLBSReq extends APIBaseRequest<UploadLBSReq.UploadLBSResponse> {

    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String town;
    private String address;
    private String longitude;
    private String latitude;

    /**
     * Coordinates are passed as Strings, longitude before latitude. All nine arguments are String,
     * so swapping any pair still compiles.
     */
    public UploadLBSReq(String country, String province, String city, String district, String street, String town,
                        String address, String longitude, String latitude) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.town = town;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/uploadLBS";
    }

    public static class UploadLBSResponse extends BaseResponseData {

        /**
         * Defaults to false until setStatus assigns it.
         */
        private boolean status;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
