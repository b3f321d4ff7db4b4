/*
 * Requests the VIP privilege list, banners and nickname for a placement chosen by positionType.
 * The no-arg constructor keeps the default of 2, and the other constructor takes the placement
 * from the caller. The response exposes only the title and content of each privilege, while id,
 * ordering, online window and status stay private.
 */
package com.garritro.babyhealth.api.vip;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;

import java.util.List;

//会员特权
public class GetVipExclusiveService extends APIBaseRequest<GetVipExclusiveService.GetVipExclusiveServiceRsp> {

    /**
     * Defaults to 2; the constructor's doc lists 1 and 2 as the placements.
     */
    private int positionType = 2;

    @Override
    public String getUrl() {
        return APIConfig.VIP_GATEWAY + "/vip/getVipExclusiveService";
    }


    public GetVipExclusiveService(){}

    /**
     * @param positionType 位置信息：1-会员tab页，2-育贝topic页
     */
    public GetVipExclusiveService(int positionType){
        this.positionType = positionType;
    }



    public class GetVipExclusiveServiceRsp extends BaseResponseData {
        private List<GetAdList.AdInfo> bannerList;
        private List<VipPrivilege> vipPrivilegeList;
        private String nickName;

        public List<GetAdList.AdInfo> getBannerList() {
            return bannerList;
        }

        public String getNickName() {
            return nickName;
        }

        public List<VipPrivilege> getVipPrivilegeList() {
            return vipPrivilegeList;
        }
    }

    /**
     * Only content and title have getters, and the other fields are not read anywhere in this
     * class.
     */
    public class VipPrivilege{
        private long id;
        private String title;//	标题
        private String content;//	内容
        private String picUrl;//	图片URL
        private int sequence;//	排序
        private long onlineTime;//	上线时间
        private long offlineTime;//	下线时间
        private int status;//	状态，1-上线，0-下线

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
