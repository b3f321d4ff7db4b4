/*
 * Loads the home page's featured content from a fixed path under APIConfig.BASE, and the response
 * holds two lists: pushed articles and featured members. Both data classes are non-static inner
 * classes, so Java ties each instance to an instance of the enclosing class. TalentListData is the
 * only mutable part, because its follow flag has a setter and can change on the object after
 * loading.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetChoicenessReq extends APIBaseRequest<GetChoicenessReq.ChoicenessResponse> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/index/getChoiceness";
    }

    public class ChoicenessResponse extends BaseResponseData{

        private List<PushListData> pushList;
        private List<TalentListData> talentList;

        public List<PushListData> getPushList() {
            return pushList;
        }

        public List<TalentListData> getTalentList() {
            return talentList;
        }
    }

    public class PushListData {

        private String id;
        private String pushContent;
        private String pushImg;
        /**
         * Kept as a long and never converted here, so the unit is whatever the value carries.
         */
        private long pushTime;
        private String pushTitle;
        private String skipModel;

        public String getId() {
            return id;
        }

        public String getPushContent() {
            return pushContent;
        }

        public String getPushImg() {
            return pushImg;
        }

        public long getPushTime() {
            return pushTime;
        }

        public String getPushTitle() {
            return pushTitle;
        }

        public String getSkipModel() {
            return skipModel;
        }
    }

    public class TalentListData {

        private String ico;
        private boolean isFollow;
        private String memberId;
        private String nickName;
        private String skipModel;
        private String talentBgPic;
        private String talentDesc;

        public boolean getFollow() {
            return isFollow;
        }

        public String getIco() {
            return ico;
        }

        /**
         * getId returns memberId, so a featured member's id is its member id.
         */
        public String getId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getTalentBgPic() {
            return talentBgPic;
        }

        public String getTalentDesc() {
            return talentDesc;
        }

        /**
         * The only setter in this file; it changes the flag that getFollow returns.
         */
        public void setFollow(boolean follow) {
            isFollow = follow;
        }
    }
}
