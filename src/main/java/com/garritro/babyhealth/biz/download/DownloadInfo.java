/*
 * Holds one download both as a row in the download table and as a record serialised with Gson
 * between components. The URL is the primary key, so at most one stored row exists per URL.
 */
package com.garritro.babyhealth.biz.download;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "download")
public class DownloadInfo implements Serializable {

    @DatabaseField
    private int taskId;

    @DatabaseField
    private String fileName;

    @DatabaseField
    private String filePath;

    /**
     * Defaults to 0; the service's failure callback sets it to 5 before saving the row.
     */
    @DatabaseField
    private int status;

    @DatabaseField
    private long fileSize;

    @DatabaseField
    private String title;

    @DatabaseField
    private int progress;

    /**
     * Primary key: createIfNotExists and deleteById match rows by this value, and it may not be
     * null.
     */
    @DatabaseField(id = true,canBeNull = false)
    private String url;

    /**
     * No-argument constructor that ORMLite needs to build objects from rows read out of the table.
     */
    public DownloadInfo() {
    }

    public DownloadInfo(String url) {
        this.url = url;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getStatus() {
        return status;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }

    public String getUrl() {
        return url;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
