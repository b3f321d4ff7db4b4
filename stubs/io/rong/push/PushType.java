/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.push;

/** Channel a push came through. */
public enum PushType {
    RONG
}
