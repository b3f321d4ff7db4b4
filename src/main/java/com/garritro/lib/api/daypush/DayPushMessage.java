/*
 * Model for a daily push message that is used both as a Gson-mapped payload and as an ORMLite row
 * in the day_push_message table. The server's "id" key lands in pushId through @SerializedName.
 * The local id is a database-generated key, and because it is transient, Gson skips it. childId is
 * stamped from the current child when an instance is built, so every instance carries a child id
 * even when no value arrives from elsewhere; setChildId overrides it.
 */
package com.garritro.lib.api.daypush;

import com.garritro.lib.util.UserInforUtil;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 *@name  每日一推消息
 */
@DatabaseTable(tableName = "day_push_message")
public class DayPushMessage implements Serializable {
    /**
     * ORMLite assigns this key on insert; because the field is transient, Gson neither reads nor
     * writes it, so an instance built from a payload keeps 0 here until it is stored.
     */
    @DatabaseField(generatedId = true)
    private transient int id;           //本地自增id
    @SerializedName("id")
    @DatabaseField(canBeNull = true)
    private String pushId;              //每日一推id
    @DatabaseField(canBeNull = true)
    private String pushTitle;           //每日一推标题
    @DatabaseField(canBeNull = true)
    private String pushContent;         //每日一推内容
    @DatabaseField(canBeNull = true)
    private String pushImg;   //每日一推图片
    @DatabaseField(canBeNull = true)
    private String skipModel;           //每日一推跳转模块
    @DatabaseField(canBeNull = true)
    private long pushTime;              //每日一推时间
    /**
     * This initializer runs on every construction, including when a library builds the object
     * through the implicit no-argument constructor; a later setChildId call, or a value filled in
     * afterwards, replaces it.
     */
    @DatabaseField(canBeNull = true)
    private String childId = UserInforUtil.getCurChildId();

    public int getId() {
        return id;
    }
    public String getPushId() {
        return pushId;
    }
    public String getPushTitle() {
        return pushTitle;
    }
    public String getPushContent() {
        return pushContent;
    }
    public String getPushImg() {
        return pushImg;
    }
    public String getSkipModel() {
        return skipModel;
    }
    public long getPushTime() {
        return pushTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushImg(String pushImg) {
        this.pushImg = pushImg;
    }

    public void setSkipModel(String skipModel) {
        this.skipModel = skipModel;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    /**
     * Returns the stored childId, as set by setChildId, read from the database or captured at
     * construction.
     */
    public String getChildId() {
        return childId;
    }

}
