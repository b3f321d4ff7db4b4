/* Stand-in for the Agora RTC SDK (not served by any registry): only the members this app calls. */
package io.agora.rtc.models;

/** A user of a channel: uid and account name. */
public class UserInfo {

    public int uid;
    public String userAccount;

    public UserInfo() {
    }
}
