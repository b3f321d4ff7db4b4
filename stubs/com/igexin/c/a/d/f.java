/* Stand-in for the Getui push SDK (not served by any registry): only the members this app calls (obfuscated names kept as the code uses them). */
package com.igexin.c.a.d;

/** Base of a queued task: its type; a() runs it (nothing to run here), a(other) copies the type. */
public abstract class f {

    protected int type;

    protected f(int type) {
        this.type = type;
    }

    protected void a(f other) {
        if (other != null) {
            this.type = other.type;
        }
    }

    public void a() {
    }
}
