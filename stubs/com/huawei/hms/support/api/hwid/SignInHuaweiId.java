/* Stand-in for Huawei Mobile Services (HMS Core availability, the HMS Agent's account sign-in, pay and update check; not served by any registry): only the members this app calls. HMS Core is looked for among the installed apps; Huawei's account, pay and app-market servers are not reached, so nobody is signed in, nothing is paid and no update is offered. */
package com.huawei.hms.support.api.hwid;

/** A signed-in Huawei account: open id, access token, name and photo. */
public class SignInHuaweiId {
    private String openId;
    private String accessToken;
    private String displayName;
    private String photoUrl;

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
