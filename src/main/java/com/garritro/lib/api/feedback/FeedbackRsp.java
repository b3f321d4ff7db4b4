/*
 * Reply to an add-feedback request: a status flag and an id string; addStatus is false when never
 * set.
 */
package com.garritro.lib.api.feedback;

import com.garritro.lib.api.BaseResponseData;

public class FeedbackRsp extends BaseResponseData {

    private boolean addStatus;
    private String id;

    public String getId() {
        return id;
    }

    public boolean isAddStatus() {
        return addStatus;
    }
}
