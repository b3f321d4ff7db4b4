/*
 * Paging request for the replies-to-me endpoint; the constructor takes pageNumber first, then
 * pageSize.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.base.APIBaseBody;

public class ReplyToMeBody extends APIBaseBody {

    private int pageSize;
    private int pageNumber;

    public ReplyToMeBody(int pageNumber, int pageSize) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }
}
