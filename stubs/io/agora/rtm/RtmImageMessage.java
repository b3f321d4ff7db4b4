/* Stand-in for the Agora RTM messaging SDK (not served by any registry): only the members this app calls. */
package io.agora.rtm;

/** An image message. */
public class RtmImageMessage extends RtmMessage {
}
