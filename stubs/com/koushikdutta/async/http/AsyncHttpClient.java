/* Stand-in for AndroidAsync (not served by any registry): only the members this app calls. Web sockets are handed on to OkHttp, which the build serves. */
package com.koushikdutta.async.http;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocketListener;

public class AsyncHttpClient {
    public interface WebSocketConnectCallback {
        void onCompleted(Exception e, WebSocket webSocket);
    }

    private static final AsyncHttpClient DEFAULT = new AsyncHttpClient();

    /** OkHttp sends its own keep-alive pings and fails a socket whose pongs stop. */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(10, TimeUnit.SECONDS)
            .build();

    public static AsyncHttpClient getDefaultInstance() { return DEFAULT; }

    /** Opens a web socket; the callback gets the socket once open, or the error if it could not open. */
    public void websocket(String url, String protocol, final WebSocketConnectCallback callback) {
        final Request request;
        try {
            Request.Builder b = new Request.Builder().url(url);
            if (protocol != null && !protocol.isEmpty()) b.header("Sec-WebSocket-Protocol", protocol);
            request = b.build();
        } catch (RuntimeException e) {
            if (callback != null) callback.onCompleted(e, null);
            return;
        }
        final OkWebSocket wrapper = new OkWebSocket();
        client.newWebSocket(request, new WebSocketListener() {
            private boolean opened;

            @Override
            public void onOpen(okhttp3.WebSocket webSocket, Response response) {
                opened = true;
                wrapper.socket = webSocket;
                if (callback != null) callback.onCompleted(null, wrapper);
            }

            @Override
            public void onMessage(okhttp3.WebSocket webSocket, String text) {
                WebSocket.StringCallback c = wrapper.stringCallback;
                if (c != null) c.onStringAvailable(text);
            }

            @Override
            public void onFailure(okhttp3.WebSocket webSocket, Throwable t, Response response) {
                if (!opened && callback != null) {
                    callback.onCompleted(t instanceof Exception ? (Exception) t : new Exception(t), null);
                }
            }

            @Override
            public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
            }
        });
    }

    static final class OkWebSocket implements WebSocket {
        volatile okhttp3.WebSocket socket;
        volatile StringCallback stringCallback;
        volatile PongCallback pongCallback;

        @Override public void setStringCallback(StringCallback callback) { stringCallback = callback; }
        @Override public void setPongCallback(PongCallback callback) { pongCallback = callback; }
        @Override public void send(String message) { okhttp3.WebSocket s = socket; if (s != null && message != null) s.send(message); }
        /** Keep-alive pings are OkHttp's own (see the client's ping interval). */
        @Override public void ping(String message) { }
        @Override public void close() { okhttp3.WebSocket s = socket; if (s != null) s.close(1000, null); }
    }
}
