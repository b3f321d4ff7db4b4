/*
 * Describes a voice play or stop request published through EventBusUtil, carrying a type, a state,
 * an index, text content and a CheckBox reference. newInstance accepts any int as type, which
 * subscribers compare with VOICE_PLAY_TYPE (1) or VOICE_STOP_TYPE (2). Only state has a setter, so
 * it is the one field that can change after construction.
 */
package com.garritro.biz.chat.chatrobot.event;

import android.widget.CheckBox;

import com.garritro.lib.eventbus.EventBusUtil;

/**
 * 语音播放/停止事件
 */
public class VoicePlayEvent {

    public final static int VOICE_PLAY_TYPE = 1;

    public final static int VOICE_STOP_TYPE = 2;

    private int type;

    private int state;

    private int index;

    private String content;

    /**
     * Holds a view reference, so that view stays reachable for as long as the event is held.
     */
    private CheckBox checkBox;

    private VoicePlayEvent() {

    }

    public static VoicePlayEvent newInstance(int type, int state, int index, String content, CheckBox checkBox) {
        return new VoicePlayEvent(type, state, index, content, checkBox);
    }

    public String getContent() {
        return content;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getIndex() {
        return index;
    }

    public void post() {
        EventBusUtil.post(this);
    }

    public void setState(int state) {
        this.state = state;
    }

    private VoicePlayEvent(int type, int state, int index, String content, CheckBox checkBox) {
        this.type = type;
        this.state = state;
        this.index = index;
        this.content = content;
        this.checkBox = checkBox;
    }
}
