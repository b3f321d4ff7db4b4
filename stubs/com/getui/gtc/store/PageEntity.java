/* Stand-in for the Getui push SDK (not served by any registry): only the members this app calls. */
package com.getui.gtc.store;

/** One of the SDK's local database classes; only named by TableRegistry (no SDK database exists here). */
public class PageEntity {
}
