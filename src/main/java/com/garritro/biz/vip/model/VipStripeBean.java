/*
 * Read-only holder for a stripe's jump value, picture and title; no code in the class assigns
 * them.
 */
package com.garritro.biz.vip.model;

public class VipStripeBean {
    private String jumpSkipModel;
    private String pic;
    private String title;

    public String getJumpSkipModel() {
        return jumpSkipModel;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
