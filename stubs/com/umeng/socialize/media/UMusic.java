/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize.media;

/** A piece of music to share. */
public class UMusic extends UMediaObject {

    private final String url;

    public UMusic(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
