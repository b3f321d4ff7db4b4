/* Stand-in for the Youzan shop SDK (not served by any registry): only the members this app calls. The shop browser is the platform web view, so pages still load; no sign-in is ever made by the stand-in. */
package com.youzan.androidsdk;

public class YouzanToken {
    private String accessToken;
    private String cookieKey;
    private String cookieValue;

    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getCookieKey() { return cookieKey; }
    public void setCookieKey(String cookieKey) { this.cookieKey = cookieKey; }
    public String getCookieValue() { return cookieValue; }
    public void setCookieValue(String cookieValue) { this.cookieValue = cookieValue; }
}
