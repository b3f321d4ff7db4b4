/*
 * Changes the baby name and the user's nickname in one call to v58/user/updateNicknameAndBabyname.
 * The constructor takes babyName first and nickName second, and the reply type adds no fields.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 更改用户昵称
 */
public class UpdateUserName extends APIBaseRequest<UpdateUserName.UpdateUserNameData> {

    private String babyname;

    private String nickname;

    public UpdateUserName(String babyName, String nickName) {
        this.babyname = babyName;
        this.nickname = nickName;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v58/user/updateNicknameAndBabyname";
    }

    public static class UpdateUserNameData extends BaseResponseData {

    }

}
