/* Stand-in for the Getui push SDK (not served by any registry): only the members this app calls (obfuscated names kept as the code uses them). */
package com.igexin.c.a.b;

/** URL splitting, done for real. */
public final class g_2 {

    private g_2() {
    }

    /**
     * Splits a URL into six parts, each "" when absent: scheme, host, port, directory path
     * (without the trailing '/', or "/" for the root), file name and query.
     * Example: "http://h:8/a/b/c.html?x=1" gives {"http", "h", "8", "/a/b", "c.html", "x=1"}.
     */
    public static String[] a(String url) {
        String[] parts = {"", "", "", "", "", ""};
        if (url == null) {
            return parts;
        }
        String rest = url;
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            rest = rest.substring(0, hash);
        }
        int q = rest.indexOf('?');
        if (q >= 0) {
            parts[5] = rest.substring(q + 1);
            rest = rest.substring(0, q);
        }
        int schemeEnd = rest.indexOf("://");
        if (schemeEnd >= 0) {
            parts[0] = rest.substring(0, schemeEnd);
            rest = rest.substring(schemeEnd + 3);
            int slash = rest.indexOf('/');
            String authority = slash >= 0 ? rest.substring(0, slash) : rest;
            rest = slash >= 0 ? rest.substring(slash) : "";
            int colon = authority.lastIndexOf(':');
            if (colon >= 0 && authority.indexOf(']', colon) < 0) {
                parts[1] = authority.substring(0, colon);
                parts[2] = authority.substring(colon + 1);
            } else {
                parts[1] = authority;
            }
        }
        int lastSlash = rest.lastIndexOf('/');
        if (lastSlash >= 0) {
            String dir = rest.substring(0, lastSlash);
            parts[3] = dir.isEmpty() ? "/" : dir;
            parts[4] = rest.substring(lastSlash + 1);
        } else {
            parts[4] = rest;
        }
        return parts;
    }
}
