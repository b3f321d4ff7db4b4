/*
 * Maps each annotated field to a column of the table feedback_info through ORMLite, and the plain
 * accessors let the app read and fill a row.
 */
package com.garritro.lib.db.table;

/**
 * One message of the feedback conversation with the service (stored locally): sent or received,
 * its text or picture (type), sender and receiver ids and time.
 */
@com.j256.ormlite.table.DatabaseTable(tableName = "feedback_info")
public class FeedbackInfo implements java.io.Serializable {
    /**
     * With generatedId the database assigns _id when the row is created, so a new object's _id
     * stays 0 until it is stored.
     */
    @com.j256.ormlite.field.DatabaseField(generatedId = true)
    private int _id;
    @com.j256.ormlite.field.DatabaseField
    private long timeStamp;
    /**
     * The sender flag and the sendType number are separate columns, and nothing here ties one to
     * the other.
     */
    @com.j256.ormlite.field.DatabaseField
    private boolean sender;
    @com.j256.ormlite.field.DatabaseField
    private String content;
    @com.j256.ormlite.field.DatabaseField
    private int type;
    /**
     * This text id is a separate column from the generated _id and is not the table's key.
     */
    @com.j256.ormlite.field.DatabaseField
    private String id;
    /**
     * createTime is kept as text beside the numeric timeStamp, and each is set on its own.
     */
    @com.j256.ormlite.field.DatabaseField
    private String createTime;
    @com.j256.ormlite.field.DatabaseField
    private String sendUid;
    @com.j256.ormlite.field.DatabaseField
    private String toUid;
    @com.j256.ormlite.field.DatabaseField
    private String uid;
    @com.j256.ormlite.field.DatabaseField
    private int sendType;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isSender() {
        return sender;
    }

    public void setSender(boolean sender) {
        this.sender = sender;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSendUid() {
        return sendUid;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

    /**
     * toUid has a setter but no getter here; ORMLite reads the annotated field directly.
     */
    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
}
