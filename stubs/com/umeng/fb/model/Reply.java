/* Stand-in for the Umeng feedback SDK (not served by any registry): only the members this app calls. */
package com.umeng.fb.model;

/** One message of a feedback conversation. */
public class Reply {

    public String content;

    public Reply(String content) {
        this.content = content;
    }
}
