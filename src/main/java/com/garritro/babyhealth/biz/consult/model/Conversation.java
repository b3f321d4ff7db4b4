/*
 * Holds one chat group's read state as an ORMLite row in the conversation table, with start and
 * end timestamps and an unread count. The last message, its timestamp and the position flag have
 * no @DatabaseField, so ORMLite does not store them and they exist only in memory.
 */
package com.garritro.babyhealth.biz.consult.model;

import android.content.Context;

import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 聊天数据表
 */
@DatabaseTable(tableName = "conversation")
public class Conversation {

    @DatabaseField(canBeNull = true)
    private long endts;

    /**
     * Primary key: a row is identified by its group id alone.
     */
    @DatabaseField(id = true)
    private String groupid;

    @DatabaseField(canBeNull = true)
    private long startts;

    @DatabaseField(canBeNull = true)
    private int unread;
    
    private GetChatMessages.ChatMessage mLastMessage = null;
    
    private long lastMsgTs;

    private boolean isUpdatePosition;

    public long getEndts() {
        return endts;
    }

    public String getGroupid() {
        return groupid;
    }

    public GetChatMessages.ChatMessage getLastMessage() {
        return mLastMessage;
    }
    
    public long getLastMsgTs() {
    	return lastMsgTs;
    }

    public long getStartts() {
        return startts;
    }

    public int getUnread() {
        return unread;
    }

    public boolean isUpdatePosition() {
        return isUpdatePosition;
    }

    public void save(Context ctx) {
        // Persisting is handed to the user database helper, with this object as the row.
        YxyUserDatabaseUtil.saveConversation(ctx, this);
    }

    public void setEndts(long endts) {
        this.endts = endts;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setLastMessage(GetChatMessages.ChatMessage message) {
        this.mLastMessage = message;
    }

    public void setLastMsgTs(long lastMsgTs) {
    	this.lastMsgTs = lastMsgTs;
    }

    public void setStartts(long startts) {
        this.startts = startts;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setUpdatePosition(boolean isUpdatePosition) { this.isUpdatePosition = isUpdatePosition; }

    /**
     * ORMLite needs this no-argument constructor to build objects when it reads rows.
     */
    public Conversation() {
    }

    public Conversation(String groupId, int unread) {
        this.groupid = groupId;
        this.unread = unread;
    }

    /**
     * lastMsgTs and the position flag set here are in memory only, so a copy read back from the
     * database has them at 0 and false.
     */
    public Conversation(String groupId, int unread,long lastMsgTs,boolean isUpdatePosition) {
        this.groupid = groupId;
        this.unread = unread;
        this.lastMsgTs = lastMsgTs;
        this.isUpdatePosition = isUpdatePosition;
    }
}
