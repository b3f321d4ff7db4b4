/*
 * Member profile record holding an avatar image, an id, a nickname, a tag array, a talent block,
 * identity and level texts, and a follow status string. Two getters turn raw strings into flags
 * through Util: follow status and level are parsed as integers and compared. The other getters
 * return the stored references unchanged.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.util.Util;

public class DyMemberInfoData extends DyBaseData {

    private String followStatus;

    private DyImageData ico;

    private String memberId;

    private DyTextData nickName;

    private DyTagsData[] tags;

    private DyTalentData talent;

    private DyTextData identityType;

    private DyTextData level;

    /**
     * Parses the follow status string with Util.parseInt and reports true only when the result is
     * exactly 1; any other parsed value gives false.
     */
    public boolean getFollowStatus() {
        return Util.parseInt(followStatus) == 1;
    }

    public DyImageData getIco() {
        return ico;
    }

    public String getMemberId() {
        return memberId;
    }

    public DyTextData getNickName() {
        return nickName;
    }

    public DyTagsData[] getTags() {
        return tags;
    }

    public DyTalentData getTalent() {
        return talent;
    }

    /**
     * True only when level is set, its text is non-empty per Util.isNotEmpty and that text parses
     * to more than 1. For example, "2" gives true and "1" gives false. The && chain stops early,
     * so the text is never parsed when level is null or empty.
     */
    public boolean isHeightLevel() {
        return level != null && Util.isNotEmpty(level.getText()) && Util.parseInt(level.getText()) > 1;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public void setIco(DyImageData ico) {
        this.ico = ico;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickName(DyTextData nickName) {
        this.nickName = nickName;
    }

    public void setTags(DyTagsData[] tags) {
        this.tags = tags;
    }

    public void setTalent(DyTalentData talent) {
        this.talent = talent;
    }
}
