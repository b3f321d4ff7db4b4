/*
 * Likes or unlikes a topic reply; one class serves both actions, with isPraise choosing the
 * endpoint and the response reporting praisecount.
 */
package com.garritro.babyhealth.api.discuss;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;

/**
 * 话题回复的点赞或取消点赞
 */
public class DiscussCommentPraise extends APIBaseRequest<DiscussCommentPraise.DiscussCommentPraiseRspData> {

    private int id;
    private int tid;
    @OmittedAnnotation
    private boolean isPraise;

    public DiscussCommentPraise(int id, int tid, boolean isPraise) {
        this.id = id;
        this.tid = tid;
        this.isPraise = isPraise;
    }

    @Override
    public String getUrl() {
        // true selects addTalkPraiseComment and false selects subTalkPraiseComment; both sit under
        // COUP_BASE + "/v61/htcomment".
        return isPraise ? (APIConfig.COUP_BASE + "/v61/htcomment/addTalkPraiseComment") : (APIConfig.COUP_BASE + "/v61/htcomment/subTalkPraiseComment");
    }

    public static class DiscussCommentPraiseRspData extends BaseResponseData {
        private int praisecount;

        public int getPraisecount() {
            return praisecount;
        }
    }
}
