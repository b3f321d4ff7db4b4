/*
 * Event object built from clipboard text that keeps the content between a pair of '#' markers, or
 * null when no marked part is found.
 */
package com.garritro.biz.home;

import com.garritro.lib.util.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 剪切板事件
 */

public class ClipBoardEvent {

    //#111#

    private String clipContent;

    /**
     * The lazy '#(.*?)#' pattern finds each pair in turn and the loop overwrites the field, so
     * only the last match is kept: "#12# and #34#" yields "34". A null content makes the matcher
     * throw, which the catch absorbs, leaving the field null.
     */
    public ClipBoardEvent(String content) {
        try {
            Pattern p = Pattern.compile("#(.*?)#");
            Matcher m = p.matcher(content);
            while (m.find()) {
                clipContent = m.group(1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogUtil.i("ClipBoardEvent", "clipContent [" + clipContent + "]");
    }

    public String getClipContent() {
        return clipContent;
    }

    public void setClipContent(String clipContent) {
        this.clipContent = clipContent;
    }
}
