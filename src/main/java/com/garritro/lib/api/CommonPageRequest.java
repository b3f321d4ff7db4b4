/*
 * Request carrying a page number and size; getUrl returns null, so the address comes from
 * subclasses that override it.
 */
package com.garritro.lib.api;

public class CommonPageRequest<T extends BaseResponseData> extends APIBaseRequest<T> {
    private int pageSize;
    private int pageNumber;


    /**
     * Takes pageNumber first, then pageSize.
     */
    public CommonPageRequest(int pageNumber,int pageSize) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }


    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public String getUrl() {
        return null;
    }
}
