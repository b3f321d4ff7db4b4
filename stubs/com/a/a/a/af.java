/* Stand-in for an obfuscated async HTTP client library (package com.a.a.a, not served by any registry):
   the synchronous client: each request completes before the call returns. */
package com.a.a.a;

public class af extends a_2 {

    public af() {
        super();
    }

    @Override
    protected boolean isSynchronous() {
        return true;
    }
}
