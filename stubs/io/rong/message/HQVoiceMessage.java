/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/** A voice message: media URL, duration (seconds) and extra data. */
public class HQVoiceMessage extends MessageContent {

    private Uri mediaUrl;
    private int duration;
    private String extra;

    public HQVoiceMessage(Uri mediaUrl, int duration) {
        this.mediaUrl = mediaUrl;
        this.duration = duration;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
