/*
 * Request model for uploading local files, where the type chooses both the parameter name and the
 * endpoint, and isNoDns matters only for images.
 */
package com.garritro.lib.api.upload;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.OmittedAnnotation;

import java.util.List;

/**
 * <p/>
 * 上传文件通用model
 */
public class UploadFile extends APIBaseRequest<UploadResponse> {

    private List<String> list;

    private int type;

    @OmittedAnnotation
    private boolean isNoDns = false;

    // 图片类型
    public static final int TYPE_IMAGE = 1;

    // 语音类型
    public static final int TYPE_AUDIO = 2;

    public UploadFile(int type, List<String> list) {
        super();
        this.type = type;
        this.list = list;
    }
    
    /**
     * The two-argument constructor leaves isNoDns at false.
     */
    public UploadFile(boolean isNoDns, int type, List<String> list) {
        super();
        this.type = type;
        this.list = list;
        this.isNoDns = isNoDns;
    }

    public List<String> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    /**
     * TYPE_AUDIO (2) maps to "audios"; any other value, including TYPE_IMAGE (1), maps to
     * "images".
     */
    public String getParamByType() {
        return type == TYPE_AUDIO ? "audios" : "images";
    }

    @Override
    public String getUrl() {
        // Audio ignores isNoDns; for any other type the flag chooses UPLOAD_IMAGE_NO_DNS over
        // UPLOAD_IMAGE.
        if (type == TYPE_AUDIO) {
            return APIConfig.UPLOAD_AUDIO;
        }

        return isNoDns ? APIConfig.UPLOAD_IMAGE_NO_DNS : APIConfig.UPLOAD_IMAGE;
    }
}
