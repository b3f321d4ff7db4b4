/*
 * Request holding the parent category id for a category lookup.
 */
package com.garritro.babyhealth.api.model.request;

public class FindCategorysRequest extends BaseRequest {
    /** 父分类ID */
    private int pid;

    public FindCategorysRequest(int pid) {
        this.pid = pid;
    }
}
