/*
 * Paged knowledge lookup by cid, where index and pagesize pick the page, all set in the
 * constructor in that order.
 */
package com.garritro.babyhealth.api.model.request;

public class FindKnowlageByCidRequest extends BaseRequest {
    private int cid;
    private int index;
    private int pagesize;

    public FindKnowlageByCidRequest(int cid, int index, int pagesize) {
        this.cid = cid;
        this.index = index;
        this.pagesize = pagesize;
    }
}
