package com.garritro.babyhealth.biz.db.table;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.model.UgcAdditionalInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * A post draft kept in the user database (table "drafts"): the text, the picked images or
 * video (as JSON), what it refers to (topic, knowledge ...) and, for a post whose video still
 * uploads, the upload state (uploadInfo). Drafts are listed per child, newest update first.
 */
@DatabaseTable(tableName = "drafts")
public class DraftInfo implements Serializable {

    /** Local id (creation time in ms); with childId it identifies the draft. */
    @DatabaseField(id = true, columnName = "localId")
    private long localId;
    /** Server id of the post, once it exists. */
    @DatabaseField(columnName = "id")
    private String id;
    @DatabaseField(columnName = "childId")
    private String childId;
    @DatabaseField
    private String title;
    @DatabaseField
    private String content;
    @DatabaseField
    private long createTime;
    @DatabaseField(columnName = "updateTime")
    private long updateTime;
    /** 0 = post draft. */
    @DatabaseField
    private int type;
    /** JSON of the upload in progress; null for a plain draft. */
    @DatabaseField(columnName = "uploadInfo")
    private String uploadInfo;
    @DatabaseField
    private String imgJson;
    @DatabaseField
    private String videoJson;
    @DatabaseField
    private String referTitle;
    @DatabaseField
    private String resourceCode;
    @DatabaseField
    private String resourceId;
    @DatabaseField
    private String shipCode;
    /** Options of the post (original, fans-only comments, link, tags). */
    @DatabaseField(columnName = "additionalInfo", dataType = DataType.SERIALIZABLE)
    private UgcAdditionalInfo ugcAdditionalInfo;

    /** Set when the draft is to be deleted instead of saved; not stored. */
    private transient boolean isDelete;

    public DraftInfo() {
    }

    public DraftInfo(String content, long createTime, int type) {
        this.content = content;
        this.createTime = createTime;
        this.updateTime = createTime;
        this.type = type;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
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

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUploadInfo() {
        return uploadInfo;
    }

    public void setUploadInfo(String uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    public String getImgJson() {
        return imgJson;
    }

    public void setImgJson(String imgJson) {
        this.imgJson = imgJson;
    }

    public String getVideoJson() {
        return videoJson;
    }

    public void setVideoJson(String videoJson) {
        this.videoJson = videoJson;
    }

    public String getReferTitle() {
        return referTitle;
    }

    public void setReferTitle(String referTitle) {
        this.referTitle = referTitle;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public UgcAdditionalInfo getUgcAdditionalInfo() {
        return ugcAdditionalInfo;
    }

    public void setUgcAdditionalInfo(UgcAdditionalInfo ugcAdditionalInfo) {
        this.ugcAdditionalInfo = ugcAdditionalInfo;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    /** The picked images, parsed from imgJson. */
    public List<Feed.ImageJson> getImageList() {
        return parseList(imgJson, new TypeToken<List<Feed.ImageJson>>() {
        }.getType());
    }

    /** The picked video, parsed from videoJson. */
    public List<Feed.VideoJson> getVideoList() {
        return parseList(videoJson, new TypeToken<List<Feed.VideoJson>>() {
        }.getType());
    }

    private static <T> List<T> parseList(String json, java.lang.reflect.Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
