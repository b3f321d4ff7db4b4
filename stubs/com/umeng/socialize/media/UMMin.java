/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize.media;

/** A mini program to share. */
public class UMMin extends UMediaObject {

    private final String url;

    public UMMin(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    private String path;
    private String userName;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
