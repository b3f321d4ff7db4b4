/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.entity;

import android.net.Uri;
import java.io.Serializable;

/** What to play: a url or path ("data"), or a uri. */
public class DataSource implements Serializable {
    private String data;
    private String uriString;
    private String title;
    private int startPos;

    public DataSource() { }

    public DataSource(String data) { this.data = data; }

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }

    /** Same as {@link #setData}. */
    public void l(String data) { setData(data); }

    public Uri getUri() { return uriString == null ? null : Uri.parse(uriString); }

    public void setUri(Uri uri) { uriString = uri == null ? null : uri.toString(); }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public int getStartPos() { return startPos; }

    public void setStartPos(int startPos) { this.startPos = startPos; }

    @Override
    public String toString() {
        return "DataSource{data=" + data + ", uri=" + uriString + "}";
    }
}
