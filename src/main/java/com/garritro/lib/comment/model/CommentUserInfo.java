/*
 * Describes a user shown on a comment: display name, member id, avatar, author flag, talent and
 * tags. The constructor sets only the first three, so isAuthor starts false, and talent and tags
 * stay null until their setters run.
 */
package com.garritro.lib.comment.model;

import com.garritro.babyhealth.biz.talent.Talent;
import com.garritro.lib.model.user.Tag;

import java.util.List;

public class CommentUserInfo {
    private String nickName;
    private String memberId;
    private String avatar;
    private boolean isAuthor;
    private Talent talent;
    private List<Tag> tags;

    public String getAvatar() {
        return avatar;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public Talent getTalent() {
        return talent;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    /**
     * Lets callers mark or unmark the user as author after construction, since the constructor
     * takes no flag.
     */
    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setTalent(Talent talent) {
        this.talent = talent;
    }

    public CommentUserInfo(String nickName, String memberId, String avatar) {
        this.nickName = nickName;
        this.memberId = memberId;
        this.avatar = avatar;
    }
}
