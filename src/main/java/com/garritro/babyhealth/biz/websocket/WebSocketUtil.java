/*
 * Manages one WebSocket connection for a listener. connect opens the socket asynchronously; each
 * text frame is then parsed with Gson into the listener's declared type T and passed to onMessage
 * with the raw text. Once connected, a timer pings at a fixed interval. If the ping and pong
 * counters disagree, the timer closes the socket and reports onError2. The socket and strategy
 * fields are shared by the caller, the socket callback thread and the timer thread, so readers
 * copy them into locals first. close detaches the listener for good, so a connect that completes
 * after it closes its own socket.
 */
package com.garritro.babyhealth.biz.websocket;

import com.garritro.lib.util.LogUtil;
import com.google.gson.Gson;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Timer;
import java.util.TimerTask;

public class WebSocketUtil<T> {
    /**
     * Used as both the first delay and the period, so the first heartbeat runs 10 s after
     * connecting and then every 10 s.
     */
    private static final int PING_INTERVAL_MS = 10000;

    /**
     * Null until a connect succeeds and again after close. send and sendPing do nothing while it
     * is null.
     */
    private WebSocket socket;
    /**
     * Nulled by close. After that, parsed messages, connect errors and heartbeat results reach no
     * listener.
     */
    private WebSocketStrategy<T> strategy;
    private int pingCount = 0;
    private int pongCount = 0;
    private Timer heartbeatTimer;
    private TimerTask heartbeatTask;


    public WebSocketUtil(WebSocketStrategy<T> strategy) {
        this.strategy = strategy;
    }

    public void close() {
        // Clearing the field before closing makes concurrent send, sendPing and isConnected treat
        // the socket as gone.
        WebSocket current = socket;
        socket = null;
        if (current != null) {
            current.close();
        }
        strategy = null;
        stopHeartbeat();
    }

    public void connect(String url, String protocol) {
        // Returns at once. onCompleted runs later on the client's thread with either an exception
        // or a socket.
        AsyncHttpClient.getDefaultInstance().websocket(url, protocol,  new AsyncHttpClient.WebSocketConnectCallback() {
            @Override
            public void onCompleted(Exception e, WebSocket webSocket) {
                if (e != null) {
                    LogUtil.debugWithFile("connect ex : " + e.toString());
                    e.printStackTrace();
                    if (strategy != null) {
                        strategy.onError2();
                    }
                    return;
                }

                if (webSocket != null) {
                    // Stored before onConnected runs, so the listener can already send from inside
                    // that callback.
                    socket = webSocket;
                    webSocket.setStringCallback(new WebSocket.StringCallback() {
                        @Override
                        public void onStringAvailable(String s) {
                            LogUtil.debugWithFile("server response : " + s);
                            // A null result means the text could not be parsed, and the message is
                            // not delivered.
                            T t = parseResponse(s);
                            WebSocketStrategy<T> current = strategy;
                            if (current != null && t != null) {
                                current.onMessage(t, s);
                            }
                        }
                    });
                    webSocket.setPongCallback(new WebSocket.PongCallback() {
                        @Override
                        public void onPongReceived(String s) {

                        }
                    });
                    // If close ran while connecting, the listener is gone, so the new socket is
                    // closed instead of used.
                    if (strategy != null) {
                        startHeartbeat();
                        strategy.onConnected();
                    } else {
                        close();
                    }
                }

            }
        });
    }

    public boolean isConnected() {
        // Set once a connection delivers a socket; close() clears it.
        return socket != null;
    }

    private void startHeartbeat() {
        if (heartbeatTask == null) {
            heartbeatTask = new TimerTask() {
                @Override
                public void run() {
                    // Times out only after at least one ping was counted. pingCount 3 with
                    // pongCount 2 times out, while pingCount 0 always sends a ping.
                    if(pingCount > 0 && pingCount != pongCount){
                        LogUtil.debugWithFile("ping[" + pingCount + "] timeout");
                        // Captured before close nulls the field, so the error can still be
                        // reported.
                        WebSocketStrategy<T> current = strategy;
                        stopHeartbeat();
                        close();
                        if (current != null) {
                            current.onError2();
                        }
                    } else {
                        sendPing();
                    }
                }
            };
        }
        // A cancelled Timer or TimerTask cannot be scheduled again, so stopHeartbeat nulls both
        // and the next start builds fresh ones.
        if (heartbeatTimer == null) {
            heartbeatTimer = new Timer();
            heartbeatTimer.schedule(heartbeatTask, PING_INTERVAL_MS, PING_INTERVAL_MS);
        }
    }

    private void stopHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
        pongCount = 0;
    }

    /**
     * 解析响应消息体
     */
    public T parseResponse(String s) {
        try {
            // Only interfaces that the strategy's own class implements directly are searched. The
            // first type argument of the WebSocketStrategy one becomes the Gson target, so an
            // anonymous WebSocketStrategy<Foo> yields Foo. Any exception, such as malformed JSON,
            // makes the method return null.
            final Type[] types = strategy.getClass().getGenericInterfaces();
            for (Type type : types) {
                if (type instanceof ParameterizedType)
                    if (((ParameterizedType) type).getRawType().toString().endsWith(WebSocketStrategy.class.getSimpleName()))
                        return new Gson().fromJson(s, ((ParameterizedType) type).getActualTypeArguments()[0]);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 发送心跳
     */
    public void sendPing() {
        WebSocket current = socket;
        if (current != null) {
            current.ping("ping");
        }
    }
    public void send(String message) {
        WebSocket current = socket;
        if (current != null) {
            current.send(message);
        }
    }

}
