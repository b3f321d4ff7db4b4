/*
 * Serializable data holder for a user's expert tag: a flag, a publish count, a jump target, and
 * the tag's background image, description and title. The flag is stored as an int and read through
 * isTalent(), which treats only 1 as true. The count, description and title have getters but no
 * setters here.
 */
package com.garritro.babyhealth.biz.talent;

import java.io.Serializable;

public class Talent implements Serializable {

    /**
     * 是否为达人：1-是
     */
    private int isTalent;

    private int publishCoupCount;

    /**
     * 跳转链接
     */
    private String skipModel;

    /**
     * 标签背景图URL
     */
    private String talentBgPic;

    /**
     * 标签描述
     */
    private String talentDesc;

    /**
     * 标签标题
     */
    private String talentTitle;

    public int getPublishCoupCount() {
        return publishCoupCount;
    }

    public String getSkipModel() {
        return skipModel;
    }

    public String getTalentBgPic() {
        return talentBgPic;
    }

    public String getTalentDesc() {
        return talentDesc;
    }

    public String getTalentTitle() {
        return talentTitle;
    }

    /**
     * Any value other than 1, including the default 0, reads as false.
     */
    public boolean isTalent() {
        return this.isTalent == 1;
    }

    public void setIsTalent(int isTalent) {
        this.isTalent = isTalent;
    }

    public void setSkipModel(String skipModel) {
        this.skipModel = skipModel;
    }

    public void setTalentBgPic(String talentBgPic) {
        this.talentBgPic = talentBgPic;
    }

}
