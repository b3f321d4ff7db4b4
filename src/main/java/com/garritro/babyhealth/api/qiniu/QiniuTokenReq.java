/*
 * Requests upload tokens from the GET_QIUNIU_TOKEN endpoint. The response holds one token per
 * image category, each returned by a getter whose name differs from its field.
 */
package com.garritro.babyhealth.api.qiniu;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class QiniuTokenReq extends APIBaseRequest<QiniuTokenReq.TokenResponse> {

    @Override
    public String getUrl() {
        return APIConfig.GET_QIUNIU_TOKEN;
    }

    /**
     * To trace a token, search by field name: getDefaultImgToken returns ivybaby_img,
     * getTestImgToken returns test_ivybaby_img, getIMImgToken returns ivybaby_im, and
     * getCourseImgToken returns course.
     */
    public static class TokenResponse extends BaseResponseData {
        private String course;
        private String ivybaby_img;
        private String test_ivybaby_img;
        private String ivybaby_im;
        private String ivybaby_lecture;
        public String getCourseImgToken() {
            return course;
        }
        public String getDefaultImgToken() {
            return ivybaby_img;
        }
        public String getTestImgToken() {
            return test_ivybaby_img;
        }
        public String getIMImgToken() {
            return ivybaby_im;
        }
        public String getLectureToken() {
            return ivybaby_lecture;
        }
    }
}
