/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob.chat;

/** Body of a message. */
public abstract class MessageBody {
}
