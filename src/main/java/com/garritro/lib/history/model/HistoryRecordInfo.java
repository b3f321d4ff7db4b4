package com.garritro.lib.history.model;

import com.garritro.lib.model.CytSourceStatistic;
import com.garritro.lib.util.UserInforUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One entry of the member's viewing history (knowledge, audio, lecture, ...): kept in the
 * "history_record" table, per member (memberId), newest first by createTime.
 * type tells which kind of content it is (the history screen filters by it).
 */
@DatabaseTable(tableName = "history_record")
public class HistoryRecordInfo extends CytSourceStatistic {
    @DatabaseField(generatedId = true)
    private int _id;
    @DatabaseField
    private String id;
    @DatabaseField
    private String memberId;
    @DatabaseField
    private int type;
    @DatabaseField
    private String title;
    @DatabaseField
    private String content;
    @DatabaseField
    private String imgUrl;
    @DatabaseField
    private long createTime;
    @DatabaseField
    private int vipStatus;
    /** Where a VIP history record leads (sent by the server, not stored). */
    private com.garritro.lib.api.v66.SkipModel skipModel;

    public com.garritro.lib.api.v66.SkipModel getSkipModel() {
        return skipModel;
    }

    public void setSkipModel(com.garritro.lib.api.v66.SkipModel skipModel) {
        this.skipModel = skipModel;
    }

    public HistoryRecordInfo() {
        try {
            memberId = UserInforUtil.getMemberStrId();
        } catch (Throwable e) {
            memberId = null;
        }
    }

    public int get_id() {
        return _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** 1 when the content is for members (VIP) only. */
    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setVipStatus(boolean vip) {
        this.vipStatus = vip ? 1 : 0;
    }
}
