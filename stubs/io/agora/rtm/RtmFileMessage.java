/* Stand-in for the Agora RTM messaging SDK (not served by any registry): only the members this app calls. */
package io.agora.rtm;

/** A file message. */
public class RtmFileMessage extends RtmMessage {
}
