package com.garritro.babyhealth.biz.consult.im.ry;

import com.garritro.lib.util.Util;

import java.io.Serializable;

/**
 * The content ("c" JSON) of a message from the consult chat history: text, image URIs, voice
 * duration and the JSON extra, which is parsed into {@link RyExtraMessage} once.
 */
public class MessageHistoryData implements Serializable {

    private String content;
    private String imageUri;
    private String remoteUrl;
    private int duration;
    private String extra;

    private transient RyExtraMessage extraMessageData;

    public String getContent() {
        return content;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getExtra() {
        return extra;
    }

    public RyExtraMessage getExtraMessageData() {
        if (extraMessageData == null && Util.isNotEmpty(extra)) {
            extraMessageData = Util.parseJson(extra, RyExtraMessage.class);
        }
        return extraMessageData;
    }
}
