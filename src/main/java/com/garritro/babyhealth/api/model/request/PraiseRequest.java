/*
 * Holds a type and a target sid for a praise action, both set once in the constructor.
 */
package com.garritro.babyhealth.api.model.request;

public class PraiseRequest extends BaseRequest {

    //类型
    private int type;

    //目标id
    private int sid;

    public PraiseRequest(int type, int sid) {
        this.type = type;
        this.sid = sid;
    }
}
