/* Stand-in for the Umeng push SDK (not served by any registry): only the members this app calls. */
package com.umeng.message;

/** Registration result; callers override the methods they need. */
public interface IUmengRegisterCallback {

    default void onSuccess(String deviceToken) {
    }

    default void onFailure(String code, String message) {
    }

    default void onRegistered(String response) {
    }
}
