/*
 * Paged knowledge lookup by month, where index and pagesize pick the page, all three set in the
 * constructor.
 */
package com.garritro.babyhealth.api.model.request;

public class FindKnowlageByMonthRequest extends BaseRequest {
    private int month;
    private int index;
    private int pagesize;

    public FindKnowlageByMonthRequest(int month, int index, int pagesize) {
        this.month = month;
        this.index = index;
        this.pagesize = pagesize;
    }
}
