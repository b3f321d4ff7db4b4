/* Stand-in for AndroidAsync (not served by any registry): only the members this app calls. Web sockets are handed on to OkHttp, which the build serves. */
package com.koushikdutta.async.http;

public interface WebSocket {
    interface StringCallback {
        void onStringAvailable(String s);
    }

    interface PongCallback {
        void onPongReceived(String s);
    }

    void setStringCallback(StringCallback callback);
    void setPongCallback(PongCallback callback);
    void send(String message);
    void ping(String message);
    void close();
}
