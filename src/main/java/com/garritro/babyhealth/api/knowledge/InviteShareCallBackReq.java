/*
 * Reports an invite share for one resource, sending its id together with the current user's
 * nickname and avatar to AUDIO_INVITE_SHARE_CALLBACK; the reply carries no data.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.util.UserInforUtil;

public class InviteShareCallBackReq extends APIBaseRequest<APIEmptyResponseData> {
    private String nickname;

    private String picUrl;

    private int resourceId;
    /**
     * Nickname and avatar are read once here, so a request built before a profile change keeps the
     * old values.
     */
    public InviteShareCallBackReq(int resourceId) {
        this.resourceId = resourceId;
        this.nickname = UserInforUtil.getNickName();
        this.picUrl = UserInforUtil.getUserIcon();
    }

    @Override
    public String getUrl() {
        return APIConfig.AUDIO_INVITE_SHARE_CALLBACK;
    }
}
