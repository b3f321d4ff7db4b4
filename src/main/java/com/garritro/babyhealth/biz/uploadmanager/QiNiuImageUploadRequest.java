/*
 * Sets up an image upload request for the Qiniu upload client. It picks a storage directory from
 * the numeric upload type and decides whether the image is cropped. Both constructors pass their
 * arguments to the base class, which holds mUploadType. Cropping has to be turned on with
 * setNeedCropImage, and it applies only when the type is 3001, which genDir maps to the recipe
 * directory.
 */
package com.garritro.babyhealth.biz.uploadmanager;

import android.content.Context;

import com.qiniu.android.utils.BaseQiNiuImageUploadRequest;

public class QiNiuImageUploadRequest extends BaseQiNiuImageUploadRequest {

    private boolean needCropImage = false;

    public QiNiuImageUploadRequest(Context context, String uploadFilePath, int uploadType, QiNiuImageUploadResultListener imageUploadResultListener) {
        super(context, uploadFilePath, uploadType, imageUploadResultListener);
    }

    public QiNiuImageUploadRequest(Context context, String uploadFilePath, int uploadType, Object extraObj, QiNiuImageUploadResultListener imageUploadResultListener) {
        super(context, uploadFilePath, uploadType, extraObj, imageUploadResultListener);
    }

    public void setNeedCropImage(boolean needCropImage) {
        this.needCropImage = needCropImage;
    }

    @Override
    public boolean isNeedCropImage() {
        // Both conditions must hold, so setNeedCropImage(true) on any other type still returns
        // false.
        return needCropImage && mUploadType == 3001;
    }

    @Override
    public String genDir() {
        // The base class's directory is kept for any type that no case lists; for example, type 9
        // or 3006 returns it unchanged.
        String dir = super.genDir();
        switch (mUploadType) {
            case 1:
                dir = "breastfeed";
                break;
            // Types 2 and 3 fall through to the same bottle directory.
            case 2:
            case 3:
                dir = "bottle";
                break;
            case 4:
                dir = "fushi";
                break;
            case 5:
                dir = "defecate";
                break;
            case 6:
                dir = "sleep";
                break;
            case 7:
                dir = "grow";
                break;
            case 8:
                dir = "photo";
                break;
            case 50:
                dir = "pregnancy_grow";
                break;
            case 51:
                dir = "pregnancy_medicine";
                break;
            case 52:
                dir = "pregnancy_beat";
                break;
            case 53:
                dir = "pregnancy_photo";
                break;
            case 12:
                dir = "medicine";
                break;
            // A type the outer switch doesn't match is checked against the 3000 range. A type that
            // matches neither switch keeps the base directory.
            default:
                switch (mUploadType) {
                    case 3000:
                        dir = "coup";
                        break;
                    case 3001:
                        dir = "recipe";
                        break;
                    case 3002:
                        dir = "consult";
                        break;
                    case 3003:
                        dir = "note";
                        break;
                    case 3004:
                        dir = "feedback";
                        break;
                    case 3005:
                        dir = "lecture";
                        break;
                }
                break;
        }
        return dir;
    }

}
