/*
 * Sends one image URL, held unchanged from the constructor, to the personal-page background path
 * under APIConfig.BASE, and expects no data beyond APIEmptyResponseData.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * Sets the background image of the member's personal page.
 */
public class UpdatePersonalPageImg extends APIBaseRequest<APIEmptyResponseData> {

    private String imgUrl;

    public UpdatePersonalPageImg(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/user/updatePersonalPageImg";
    }
}
