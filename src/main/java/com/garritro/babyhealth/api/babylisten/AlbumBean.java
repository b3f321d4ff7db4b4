package com.garritro.babyhealth.api.babylisten;

import java.io.Serializable;

/**
 * Plain serializable album model with a getter and setter for each field. It holds the album's own
 * string id, cover, title, track count, long and short descriptions, a separate numeric partner
 * album id, update text and collection state. AlbumRankApi.AlbumRanksBean extends it, so fields
 * added here also appear on ranked albums.
 */
public class AlbumBean implements Serializable {
    /**
     * 专辑id
     */
    private String id;

    /**
     * 专辑封面
     */
    private String coverImg;

    /**
     * 专辑名
     */
    private String albumTitle;

    /**
     * 专辑下听列数量
     */
    private int includeTrackCount;

    /**
     * 专辑描述
     */
    private String albumIntro;

    /**
     * 短描述
     */
    private String shortRichIntro;

    /**
     * xm专辑id
     */
    private long partnerAlbumId;

    /**
     * 更新信息
     */
    private String partnerSourceText;

    /**
     * 是否收藏
     */
    private int collectionStatus;

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing fields changes it and stops older serialized instances from reading back.
     */
    public String getAlbumIntro() {
        return albumIntro;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public int getIncludeTrackCount() {
        return includeTrackCount;
    }

    public long getPartnerAlbumId() {
        return partnerAlbumId;
    }

    public String getPartnerSourceText() {
        return partnerSourceText;
    }

    public String getShortRichIntro() {
        return shortRichIntro;
    }

    public void setAlbumIntro(String albumIntro) {
        this.albumIntro = albumIntro;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncludeTrackCount(int includeTrackCount) {
        this.includeTrackCount = includeTrackCount;
    }

    public void setPartnerAlbumId(long partnerAlbumId) {
        this.partnerAlbumId = partnerAlbumId;
    }

    public void setPartnerSourceText(String partnerSourceText) {
        this.partnerSourceText = partnerSourceText;
    }

    public void setShortRichIntro(String shortRichIntro) {
        this.shortRichIntro = shortRichIntro;
    }
}
