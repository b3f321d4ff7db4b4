/*
 * Carries a header background type and URL. The String constructor sets only the URL, leaving
 * bgType at 0, and both fields can be changed through setters.
 */
package com.garritro.babyhealth.biz.home.event;

public class UpdateUserHeaderBgEvent {

    private int bgType;

    private String bgUrl;

    public UpdateUserHeaderBgEvent() {
    }

    public int getBgType() {
        return bgType;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public UpdateUserHeaderBgEvent(String bgUrl) {
        this.bgUrl = bgUrl;
    }
}
