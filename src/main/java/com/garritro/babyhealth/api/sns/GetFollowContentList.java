/*
 * Builds a request for followed content of one type since lastTime, and defines its response. The
 * response is a list of FollowContentInfo items plus lastTime, oldTime, count and type. Each item
 * carries a content type and three payload slots, a coup detail, a recipe and a course note, all
 * typed from other requests' response classes.
 */
package com.garritro.babyhealth.api.sns;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.coup.FindCoupPageByKidRequest;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.babyhealth.util.Util;

import java.util.List;

public class GetFollowContentList extends APIBaseRequest<GetFollowContentList.FollowListRspData> {
    private long lastTime;
    private int type;

    public GetFollowContentList(int type, long lastTime) {
        this.type = type;
        this.lastTime = lastTime;
    }

    @Override
    public String getUrl() {
        return APIConfig.SNS_FOLLOW_CONTENT_LIST;
    }

    public static class FollowListRspData extends BaseResponseData {
        private List<FollowContentInfo> follow;
        private long lastTime;
        private long oldTime;
        private int count;
        private int type;

        /**
         * Sets the list and both times but leaves count and type at 0, so an object built this way
         * reports 0 for getCount and getType.
         */
        public FollowListRspData(List<FollowContentInfo> contentList, long lastTime, long oldTime) {
            this.lastTime = lastTime;
            this.oldTime = oldTime;
            this.follow = contentList;
        }

        public int getCount() {
            return count;
        }

        public int getType() {
            return type;
        }

        public long getOldTime() {
            return oldTime;
        }

        public long getLastTime() {
            return lastTime;
        }

        /**
         * Returns the follow field under another name; the list is handed out directly, so changes
         * made by the caller show up in this object.
         */
        public List<FollowContentInfo> getContentList() {
            return  follow;
        }

        /**
         * Emptiness depends only on the follow list through Util.getCount, not on the count field:
         * a response with count 5 and an empty list still reports empty.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(follow) == 0;
        }

    }

    /**
     * getContentType tells which payload the item is meant to hold. Only the coup slot has a
     * setter; recipe and note can be read but not set here.
     */
    public static class FollowContentInfo {
        private int type;
        private FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup;
        private GetUserRecipeListReq.RecipeInfor recipe;
        private GetCourseNoteDetail.CourseNoteDetail note;

        public int getContentType() {
            return type;
        }

        /**
         * Replaces the coup payload in place, so every holder of this item sees the new detail.
         */
        public void setCoup(FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail) {
            coup = coupDetail;
        }

        public FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail getCoup() {
            return coup;
        }

        public GetUserRecipeListReq.RecipeInfor getRecipe() {
            return recipe;
        }

        public GetCourseNoteDetail.CourseNoteDetail getNote() {
            return note;
        }
    }
}
