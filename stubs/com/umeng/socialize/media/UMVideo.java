/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize.media;

/** A video to share. */
public class UMVideo extends UMediaObject {

    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
