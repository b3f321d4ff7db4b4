/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import java.io.IOException;

/** Opens a raw resource named by a "rawresource:///id" uri. */
public class RawResourceDataSource implements DataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    public static class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message) { super(message); }
        public RawResourceDataSourceException(IOException cause) { super(cause); }
    }

    private final Context context;
    private Uri uri;
    private AssetFileDescriptor fd;

    public RawResourceDataSource(Context context) { this.context = context; }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    @Override
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        uri = dataSpec == null ? null : dataSpec.uri;
        if (uri == null || !RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            throw new RawResourceDataSourceException("URI must use scheme " + RAW_RESOURCE_SCHEME);
        }
        int id;
        try {
            id = Integer.parseInt(uri.getLastPathSegment());
        } catch (RuntimeException e) {
            throw new RawResourceDataSourceException("Resource identifier must be an integer.");
        }
        try {
            fd = context.getResources().openRawResourceFd(id);
        } catch (RuntimeException e) {
            throw new RawResourceDataSourceException("Resource not found: " + id);
        }
        if (fd == null) throw new RawResourceDataSourceException("Resource is compressed: " + id);
        // Gives the descriptor's full length and opens no stream; ExoPlayer opens one and returns
        // the bytes left after the spec's position, or the spec's length.
        return fd.getLength();
    }

    @Override
    public Uri getUri() { return uri; }

    @Override
    public void close() throws RawResourceDataSourceException {
        try {
            if (fd != null) fd.close();
        } catch (IOException e) {
            throw new RawResourceDataSourceException(e);
        } finally {
            // Keeps the uri; ExoPlayer clears it on close.
            fd = null;
        }
    }
}
