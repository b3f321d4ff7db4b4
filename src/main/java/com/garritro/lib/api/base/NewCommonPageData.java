/*
 * Paging response data that carries a total count and whether another page follows.
 */
package com.garritro.lib.api.base;

import com.garritro.lib.api.BaseResponseData;

public class NewCommonPageData extends BaseResponseData {

    private int total;
    private boolean hasNext;


    public int getTotal() {
        return total;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
