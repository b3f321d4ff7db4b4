/* Stand-in for the Agora RTM messaging SDK (not served by any registry): only the members this app calls. */
package io.agora.rtm;

/** Progress of a media upload or download. */
public class RtmMediaOperationProgress {

    public long totalSize;
    public long currentSize;
}
