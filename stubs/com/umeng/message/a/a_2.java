/* Stand-in for the Umeng push SDK (not served by any registry): only the members this app calls. */
package com.umeng.message.a;

/** Older form of a push message (obfuscated name kept as the code imports it): its payload. */
public class a_2 {

    public String u;

    public a_2() {
    }

    public a_2(String u) {
        this.u = u;
    }
}
