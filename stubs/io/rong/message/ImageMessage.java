/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/** An image message: local and remote image and extra data. */
public class ImageMessage extends MessageContent {

    private Uri localPath;
    private Uri remoteUri;
    private String extra;

    private ImageMessage(Uri localPath) {
        this.localPath = localPath;
    }

    /** An image to send from the device (thumbUri: its small copy, localUri: the picture). */
    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        return new ImageMessage(localUri);
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
