/*
 * Turns chat detail beans into plain text. describeChatDetail joins a bean's title, content and
 * options. describeChatDetails and joinStrings concatenate many pieces with no separator, and they
 * return an empty string when Util.getCount reports zero.
 */
package com.garritro.biz.chat.chatrobot.utils;

import com.garritro.biz.chat.chatrobot.model.ChatDetailBean;
import com.garritro.lib.util.Util;

import java.util.List;

public class ChatContentUtils {

    public static String describeChatDetail(ChatDetailBean chatDetailBean){
        List<String> options = chatDetailBean.getOptionList();
        String optionsStr = "";
        if(Util.getCount(options) > 0){
            for (String option:options){
                // Each option ends with a full-width stop, so the options ["x","y"] give "x。y。".
                optionsStr+= option + "。";
            }
        }
        // Title "A", content "B" and those options give "A，B，x。y。". With no options the result
        // still ends in "，", and a null title prints as "null".
        return chatDetailBean.getTitle()+"，"+chatDetailBean.getContent()+"，"+optionsStr;
    }

    public static String describeChatDetails(List<ChatDetailBean> chatDetails){
        int size = Util.getCount(chatDetails);
        if(size == 0){
            return "";
        }else{
            String content = "";
            for(int i=0; i<chatDetails.size(); i++){
                content = content + describeChatDetail(chatDetails.get(i));
            }
            return content;
        }
    }

    public static String joinStrings(List<String> strList) {
        StringBuilder sb = new StringBuilder();
        if (Util.getCount(strList) == 0) {
            return "";
        } else {
            for (String s : strList) {
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
