/*
 * Sends one gift to a resource through gift/sendGift under APIConfig.BASE. The constructor takes
 * the whole payload at once: the target resource's type, id, title, description, image and owner
 * uid, plus the gift's id, name and image. There are no setters, so every value must be known
 * before the request is built.
 */
package com.garritro.babyhealth.api.gift;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

/**
 * 赠送礼物
 *
 */
public class SendGift extends APIBaseRequest<SendGift.SendGiftRsp> {

    private int resourceType;

    private String resourceId;

    private String resourceTitle;

    private String resourceDesc;

    private String resourceImg;

    private String resourceUid;

    private String giftId;

    private String giftName;

    private String giftImg;

    /**
     * The only resourceType value this class defines.
     */
    public static final int TYPE_COUP = 1;

    public SendGift(int resourceType, String resourceId, String resourceTitle, String resourceDesc, String resourceImg, String resourceUid, String giftId, String giftName, String giftImg) {
        this.resourceType = resourceType;
        this.resourceId = resourceId;
        this.resourceTitle = resourceTitle;
        this.resourceDesc = resourceDesc;
        this.resourceImg = resourceImg;
        this.resourceUid = resourceUid;
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftImg = giftImg;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/gift/sendGift";
    }

    /**
     * Declares no members, so the reply offers only what NewCommonPageData provides.
     */
    public class SendGiftRsp extends NewCommonPageData {
    }
}
