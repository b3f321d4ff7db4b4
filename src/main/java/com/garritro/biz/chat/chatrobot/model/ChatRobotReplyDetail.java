/*
 * A serializable holder for one robot reply's audio clip, content, intent and title, exposed
 * through getters only.
 */
package com.garritro.biz.chat.chatrobot.model;

import io.viva.videoplayer.utils.StringUtils;

import java.io.Serializable;

/**
 * ChatRobot回复详情
 */
public class ChatRobotReplyDetail implements Serializable {
    private ChatDetailBean.AudioBean audio;
    private String content;
    private String intent;
    private String title;

    public ChatDetailBean.AudioBean getAudio() {
        return audio;
    }

    public String getAudioTime() {
        // Returns "" when there is no audio; otherwise it multiplies the duration by 1000 for
        // StringUtils.formatDurationColon and prefixes "00:00 | ", so a duration of 65 is passed
        // as 65000.
        return (null == audio) ? "" : "00:00 | " + StringUtils.formatDurationColon(audio.getDuration() * 1000);
    }

    public String getContent() {
        return content;
    }

    public String getIntent() {
        return intent;
    }

    public String getTitle() {
        return title;
    }
}
