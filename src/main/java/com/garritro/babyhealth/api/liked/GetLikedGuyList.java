/*
 * Requests one page of a resource's likers: the constructor fixes the resource kind, its id and
 * the page number, and pageSize starts at PAGE_SIZE. getUrl points at the liked-list path under
 * APIConfig.BASE. The answer, GetLikedGuyListRsp, extends NewCommonPageData and carries the page's
 * Liker entries, each with a member id, nickname and avatar.
 */
package com.garritro.babyhealth.api.liked;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.base.NewCommonPageData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the members who liked a resource (resourceCode "COUP" for a post, "VOCE" for an
 * audio).
 */
public class GetLikedGuyList extends APIBaseRequest<GetLikedGuyList.GetLikedGuyListRsp> {

    /**
     * Every request built here copies this value into pageSize, and no constructor takes another
     * size, so each page asks for 20 likers.
     */
    @OmittedAnnotation
    public static final int PAGE_SIZE = 20;

    private String resourceCode;
    private String resourceId;
    private int pageNum;
    private int pageSize = PAGE_SIZE;

    public GetLikedGuyList(String resourceCode, String resourceId, int pageNum) {
        this.resourceCode = resourceCode;
        this.resourceId = resourceId;
        this.pageNum = pageNum;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/liked/getLikedGuyList";
    }

    public static class GetLikedGuyListRsp extends NewCommonPageData {
        /**
         * Stays null until setList is called or the response is filled, so readers check for null
         * before iterating.
         */
        private List<Liker> list;

        public List<Liker> getList() {
            return list;
        }

        public void setList(List<Liker> list) {
            this.list = list;
        }
    }

    public static class Liker implements Serializable {
        private String memberId;
        private String nickName;
        private String avatar;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
