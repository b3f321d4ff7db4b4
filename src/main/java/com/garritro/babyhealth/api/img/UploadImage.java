/*
 * Describes an image upload: the files to send plus type, bid and ids values, all fixed in the
 * constructor, and a response listing each uploaded image as a numeric id with its web address.
 */
package com.garritro.babyhealth.api.img;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.File;
import java.util.List;

public class UploadImage extends APIBaseRequest<UploadImage.UploadImageResponseData> {

    private List<File> imgs;
    private int type;
    private int bid;
    private String ids;


    public UploadImage(List<File> imgs, int type, int bid, String ids) {
        // Keeps the caller's list reference, so later changes to that list are seen here.
        this.imgs = imgs;
        this.type = type;
        this.bid = bid;
        this.ids = ids;
    }

    @Override
    public String getUrl() {
        return APIConfig.IMAGE_UPLOAD;
    }

    public static class UploadImageResponseData extends BaseResponseData {

        private List<UploadedImageInfor> images;


        public List<UploadedImageInfor> getUploadedImageList() {
            return images;
        }
    }

    public static class UploadedImageInfor {

        private int imgid;
        private String weburl;

        public int getImgid() {
            return imgid;
        }

        public String getWeburl() {
            return weburl;
        }
    }

}
