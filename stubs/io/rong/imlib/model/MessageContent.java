/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.imlib.model;

/** Content of a message (text, image, voice). */
public abstract class MessageContent {
}
