/*
 * Receives connect success, connect or heartbeat failure, and each parsed message together with
 * its raw JSON.
 */
package com.garritro.babyhealth.biz.websocket;

public interface WebSocketStrategy<T> {
    void onConnected();
    void onError2();
    void onMessage(T t, String jsonText);
}
