/* Stand-in for the Agora RTM messaging SDK (not served by any registry): only the members this app calls. */
package io.agora.rtm;

/** A channel attribute: key and value. */
public class RtmChannelAttribute {

    private String key;
    private String value;

    public RtmChannelAttribute() {
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
