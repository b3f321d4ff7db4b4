/*
 * Saves one or more daily records to APIConfig.ADD_ONE_SECOND. The request either keeps a given
 * list or wraps a single item in a new list. Each OneSecondItem derives its integer day key from
 * its record time when built. The response type adds nothing to BaseResponseData.
 */
package com.garritro.babyhealth.api.onesecond;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * 保存每日一秒记录
 */
public class SaveOneSecondReq extends NewAPIBaseRequest<SaveOneSecondReq.SaveOneSecondRsp> {

    private List<OneSecondItem> recordList;

    /**
     * The given list reference is kept as is, not copied. Later changes the caller makes to that
     * list are seen by this request.
     */
    public SaveOneSecondReq(List<OneSecondItem> recordList) {
        this.recordList = recordList;
    }

    /**
     * Always starts a fresh list holding just this one item.
     */
    public SaveOneSecondReq(OneSecondItem oneSecondItem) {
        recordList = new ArrayList<>();
        recordList.add(oneSecondItem);
    }

    @Override
    public String getUrl() {
        return APIConfig.ADD_ONE_SECOND;
    }

    public static class SaveOneSecondRsp extends BaseResponseData {

    }

    public static class OneSecondItem implements Serializable {
        /**
         * 每日一秒记录时间
         */
        @Getter
        private long recordDate;

        /**
         * 每日一秒记录时间key
         */
        private int dateKey;

        /**
         * 资源类型
         */
        private int resourceType;

        /**
         * 源视频或者图片url
         */
        private String url;

        /**
         * 封面URL
         */
        private String coverPicUrl;

        /**
         * 源视频或者图片元数据
         */
        private String meta;

        /**
         * meta is never set by this constructor, so items built here carry null for it.
         */
        public OneSecondItem(long recordDate, int resourceType, String url, String coverPicUrl) {
            this.recordDate = recordDate;
            this.resourceType = resourceType;
            this.url = url;
            this.coverPicUrl = coverPicUrl;
            // Derived the same way as DelOneSecondReq's key: formatYMD of the time, then parseInt.
            // So a save and a delete for the same record time carry the same day key.
            dateKey = Util.parseInt(DateTimeUtil.formatYMD(recordDate));
        }
    }
}
