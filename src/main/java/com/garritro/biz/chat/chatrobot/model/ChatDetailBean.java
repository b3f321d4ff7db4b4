/*
 * Models one block of a robot reply: content and title, an optional audio clip, plain-text
 * options, hyperlinks, a login button and a tool entry, all as plain getter and setter properties.
 * The nested AudioBean, ToolBean and LoginButtonBean group the fields of those three parts. Audio
 * and tool each carry a HyperlinkBean, while the login button holds a SkipModel directly. Nothing
 * here fills or checks any field, so each starts as null or zero until set.
 */
package com.garritro.biz.chat.chatrobot.model;

import com.garritro.lib.api.v66.SkipModel;

import java.util.List;

/**
 * 消息详情实体
 */
public class ChatDetailBean {

    /**
     * Null when the block has no clip; ChatRobotReplyDetail handles a null audio by showing an
     * empty time string.
     */
    private AudioBean audio;
    private String content;
    private LoginButtonBean loginButton;
    private String title;
    /**
     * Each HyperlinkBean stamps its SkipModel's from value when that model is read.
     */
    private List<HyperlinkBean> hyperlinkList;
    private List<String> optionList;
    private ToolBean tool;

    public AudioBean getAudio() {
        return audio;
    }

    public String getContent() {
        return content;
    }

    public List<HyperlinkBean> getHyperlinkList() {
        return hyperlinkList;
    }

    public LoginButtonBean getLoginButton() {
        return loginButton;
    }

    public List<String> getOptionList() {
        return optionList;
    }

    public String getTitle() {
        return title;
    }

    public ToolBean getTool() {
        return tool;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHyperlinkList(List<HyperlinkBean> hyperlinkList) {
        this.hyperlinkList = hyperlinkList;
    }

    public void setLoginButton(LoginButtonBean loginButton) {
        this.loginButton = loginButton;
    }

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTool(ToolBean tool) {
        this.tool = tool;
    }

    public static class AudioBean {

        private String audioId;
        private String audioUrl;
        /**
         * ChatRobotReplyDetail.getAudioTime multiplies this by 1000 before formatting, so a value
         * of 65 reaches the formatter as 65000.
         */
        private long duration;
        private HyperlinkBean hyperlink;
        private int isUse;

        public String getAudioId() {
            return audioId;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public long getDuration() {
            return duration;
        }

        /**
         * The returned HyperlinkBean sets from to "robot_" on its SkipModel whenever getSkipModel
         * is called.
         */
        public HyperlinkBean getHyperlink() {
            return hyperlink;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setAudioId(String audioId) {
            this.audioId = audioId;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setHyperlink(HyperlinkBean hyperlink) {
            this.hyperlink = hyperlink;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }


    }

    public static class ToolBean {
        private HyperlinkBean hyperlink;
        private String toolIco;
        private String toolId;
        private String toolName;

        /**
         * As with audio, reading the SkipModel through this HyperlinkBean tags it with the
         * "robot_" source.
         */
        public HyperlinkBean getHyperlink() {
            return hyperlink;
        }

        public String getToolIco() {
            return toolIco;
        }

        public String getToolId() {
            return toolId;
        }

        public String getToolName() {
            return toolName;
        }

        public void setHyperlink(HyperlinkBean hyperlink) {
            this.hyperlink = hyperlink;
        }

        public void setToolIco(String toolIco) {
            this.toolIco = toolIco;
        }

        public void setToolId(String toolId) {
            this.toolId = toolId;
        }

        public void setToolName(String toolName) {
            this.toolName = toolName;
        }

    }

    public static class LoginButtonBean {

        private String label;
        /**
         * Returned exactly as stored; unlike HyperlinkBean, no source tag is set on read.
         */
        private SkipModel skipModel;

        public String getLabel() {
            return label;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSkipModel(SkipModel skipModel) {
            this.skipModel = skipModel;
        }

    }
}
