/* Stand-in for an obfuscated async HTTP client library (package com.a.a.a, not served by any registry):
   what a request hands its result to. */
package com.a.a.a;

import cz.msebera.android.httpclient.Header;

public interface o {
    /** Called once the request has an HTTP status (2xx or not). */
    void sendResponseMessage(int statusCode, Header[] headers, byte[] body);

    /** Called as the request's body is written: bytesWritten of bytesTotal (-1 when unknown). */
    void sendProgressMessage(long bytesWritten, long bytesTotal);

    /** Called when the request failed before or without a usable response. */
    void sendFailureMessage(int statusCode, Header[] headers, byte[] body, Throwable error);

    /** true: callbacks run on the thread that made the request (the synchronous client). */
    boolean getUseSynchronousMode();
}
