/*
 * Union login request whose type decides the login kind: 0 and 5 count as non-third-party and 2 as
 * WeiXin. The four constructors fill different field sets: account id with auth code, device ids,
 * partner profile with token, or the same plus a member id. Fields a constructor skips stay null
 * or 0. It posts under APIConfig.NEW_API_BASE rather than BASE.
 */
package com.garritro.lib.api.usercenter;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.api.user.Login;

/**
 * 合作登陆时传输到后台端的实体类
 */
public class UnionLogin<T extends Login.LoginResponseData> extends APIBaseRequest<T> {

    private String mainPartnerId;       // 主合作方

    private String secondPartnerId;     // 合作细分

    private String partnerNickName;     // 合作后的用户昵称

    private String partnerHeadImgUrl;   // 合作后的用户头像

    private int partnerSex;             // 合作后的用户性别

    private int type;

    private String loginMemberId;

    private String authCode;

    private String accessToken;         // 合作后的token

    public UnionLogin(int type, String accountId, String authCode) {
        // The account id argument is stored as loginMemberId, and the partner ids are left null.
        this.loginMemberId = accountId;
        this.type = type;
        this.authCode = authCode;
    }

    /**
     * 以设备UUID和deviceId作为合作方标识
     */
    public UnionLogin(int type) {
        this.type = type;
        // Partner ids come from the device: the main id from APIUtils.getUUID and the second from
        // the shared BaseRequestData device id.
        this.mainPartnerId = APIUtils.getUUID();
        BaseRequestData baseRequestData = BaseRequestData.getInstance();
        this.secondPartnerId = baseRequestData.getDeviceId();
    }

    public UnionLogin(String mainPartnerId, String secondPartnerId, int type, String partnerNickName, String partnerHeadImgUrl, int partnerSex, String accessToken) {
        this.mainPartnerId = mainPartnerId;
        this.secondPartnerId = secondPartnerId;
        this.type = type;
        this.partnerNickName = partnerNickName;
        this.partnerHeadImgUrl = partnerHeadImgUrl;
        this.partnerSex = partnerSex;
        this.accessToken = accessToken;
    }

    public UnionLogin(String mainPartnerId, String secondPartnerId, int type, String partnerNickName, String partnerHeadImgUrl, int partnerSex, String loginMemberId, String accessToken) {
        this.type = type;
        this.mainPartnerId = mainPartnerId;
        this.secondPartnerId = secondPartnerId;
        this.partnerNickName = partnerNickName;
        this.partnerHeadImgUrl = partnerHeadImgUrl;
        this.partnerSex = partnerSex;
        this.loginMemberId = loginMemberId;
        this.accessToken = accessToken;
    }

    @Override
    public String getUrl() {
        return APIConfig.NEW_API_BASE+"/userCenter/unionLogin";
    }

    public boolean isThirdType() {
        // Example: type 0 or 5 gives false, while type 2 gives true here and also in
        // isThirdTypeWeiXin.
        return type != 0 && type != 5;
    }


    public boolean isThirdTypeWeiXin() {
        return type == 2;
    }
}
