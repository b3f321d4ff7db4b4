/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb extends UMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
