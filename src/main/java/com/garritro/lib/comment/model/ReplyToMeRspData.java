/*
 * Response holding the replies-to-me list; it extends BaseResponseData rather than the paged base
 * class.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class ReplyToMeRspData extends BaseResponseData {
    private List<ReplyToMeData> list;

    public List<ReplyToMeData> getList() {
        return list;
    }
}
