/* Stand-in for the Getui push SDK (not served by any registry): only the members this app calls (obfuscated names kept as the code uses them). */
package com.igexin.c.a.b;

/** Handler told before a task runs. */
public interface d_2 {

    void b();
}
