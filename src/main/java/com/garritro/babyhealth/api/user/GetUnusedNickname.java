/*
 * Sends a nickname and a birthday to BASE plus "/v56/user/getUnusedNickname"; the reply says
 * whether the nickname is already used and carries an array of nickname strings.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetUnusedNickname extends APIBaseRequest<GetUnusedNickname.GetUnusedNicknameResponseData> {

    private String nickname;
    private String birthday;

    public GetUnusedNickname(String nickname, String birthday){
        this.nickname = nickname;
        this.birthday = birthday;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v56/user/getUnusedNickname";
    }

    public static class GetUnusedNicknameResponseData extends BaseResponseData{

        /**
         * Package-private, unlike isUsed; getNicknames returns this array itself, not a copy.
         */
        String[] nicknames;
        private boolean isUsed;

        public String[] getNicknames() {
            return nicknames;
        }

        public boolean isUsed() {
            return isUsed;
        }
    }
}
