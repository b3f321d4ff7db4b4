/*
 * Request for a list of recommendation items, holding a timestamp passed to the constructor and a
 * page size fixed at 30. The response holds VipRecommendItem entries. Each pairs user details such
 * as uid, VIP flag, month and praise count with a content object that extends the comment-list
 * CommentInfo model and adds lecture fields.
 */
package com.garritro.babyhealth.api.area;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.comment.CommentListResponseData;

import java.io.Serializable;
import java.util.List;

public class VipRecommendReq extends APIBaseRequest<VipRecommendReq.VipRecommendResponseData> {
    private long ts;
    private int pageSize = 30;

    public VipRecommendReq(long ts) {
        this.ts = ts;
    }

    @Override
    public String getUrl() {
        return APIConfig.USER_INFOR_BASE + "/v62/area/areaSayinfos";
    }

    public static class VipRecommendResponseData extends BaseResponseData {
        private List<VipRecommendItem> sayinfos;

        public List<VipRecommendItem> getSayinfos() {
            return sayinfos;
        }
    }

    public static class VipRecommendItem implements Serializable {
        private VipRecommendContentInfo content;
        private int uid;
        private int isvip;
        private int month;
        private int praise_num;
        private long ts;
        private int type;

        /**
         * TYPE_AUDIO 7 and TYPE_LECTURE 8 are the only type values named here; getType returns the
         * raw int, so any other value passes through unchanged.
         */
        @OmittedAnnotation
        public static final int TYPE_AUDIO = 7;
        @OmittedAnnotation
        public static final int TYPE_LECTURE = 8;

        public VipRecommendContentInfo getContent() {
            return content;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Only the value 1 counts as VIP; 0, 2 or any other number returns false.
         */
        public boolean isvip() {
            return 1 == isvip;
        }

        public int getMonth() {
            return month;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public long getTs() {
            return ts;
        }

        public int getType() {
            return type;
        }
    }

    public static class VipRecommendContentInfo extends CommentListResponseData.CommentInfo {
        private int lecture_id;
        private String lecture_pic;
        private String lecture_title;
        private String lecturer;
        private String repnick_name;

        public int getLecture_id() {
            return lecture_id;
        }

        public String getLecture_pic() {
            return lecture_pic;
        }

        public String getLecture_title() {
            return lecture_title;
        }

        public String getLecturer() {
            return lecturer;
        }

        public String getRepnick_name() {
            // Prefers repnick_name and falls back to the inherited getReplyNickname when it is
            // null or empty, so an empty repnick_name yields the parent's reply nickname.
            return !TextUtils.isEmpty(repnick_name) ? repnick_name : getReplyNickname();
        }
    }


}
