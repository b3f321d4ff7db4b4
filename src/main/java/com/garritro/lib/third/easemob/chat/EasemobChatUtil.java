package com.garritro.lib.third.easemob.chat;

/**
 * 环信即时聊天util封装
 *
 */
public class EasemobChatUtil {
}
