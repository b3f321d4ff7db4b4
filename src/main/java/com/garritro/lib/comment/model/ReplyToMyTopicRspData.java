/*
 * Paged response whose list holds ReplyToMyTopicData entries for getReplyToMyTopic.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

public class ReplyToMyTopicRspData extends NewCommonPageData {

    private List<ReplyToMyTopicData> list;

    public List<ReplyToMyTopicData> getList() {
        return list;
    }
}
