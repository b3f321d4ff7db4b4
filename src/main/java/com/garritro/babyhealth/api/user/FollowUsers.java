package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Tag;
import com.garritro.lib.util.UserInforUtil;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a member's fans (fans = true) or of the members they follow: each row has the member,
 * their children (for the age line), whether the signed-in member follows them, and their identity
 * (level, badge icon, labels).
 */
public class FollowUsers extends APIBaseRequest<FollowUsers.FollowUsersResponseData> {

    private int pageNum;
    private String memberId;
    private int pageSize;
    private transient boolean fans;

    public FollowUsers(int pageNum, String memberId, int pageSize, boolean fans) {
        this.pageNum = pageNum;
        this.memberId = memberId;
        this.pageSize = pageSize;
        this.fans = fans;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + (fans ? "/follow/getFansList" : "/follow/getFollowList");
    }

    public static class FollowUsersResponseData extends NewCommonPageData {
        /** Fans page. */
        private List<Follow> fans;
        /** Followed members page. */
        private List<Follow> content;
        /** User search page. */
        private List<Follow> userList;

        public List<Follow> getFans() {
            return fans;
        }

        public List<Follow> getContent() {
            return content;
        }

        public List<Follow> getUserList() {
            return userList;
        }
    }

    /** One member row. */
    public static class Follow extends androidx.databinding.BaseObservable implements Serializable {
        private Fans member;
        private List<Child> memberChilds;
        private boolean isFollow;
        private FollowUserInfo userIdentityAndLabels;

        public Fans getMember() {
            return member;
        }

        public List<Child> getMemberChilds() {
            return memberChilds;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public void setIsFollow(boolean follow) {
            this.isFollow = follow;
        }

        public FollowUserInfo getUserIdentityAndLabels() {
            return userIdentityAndLabels;
        }

        /** True for the signed-in member's own row (no follow button). */
        public boolean isSelf() {
            return member != null && member.getId() != null && member.getId().equals(UserInforUtil.getMemberStrId());
        }
    }

    /** The member of a row. */
    public static class Fans implements Serializable {
        private String id;
        private String nickName;
        private String ico;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIco() {
            return ico;
        }
    }

    /** A member's identity: level, badge icon, avatar frame colour and labels. */
    public static class FollowUserInfo extends androidx.databinding.BaseObservable implements Serializable {
        private int level;
        private String iconInfo;
        private String colorValue;
        private List<Tag> userLabels;

        public int getLevel() {
            return level;
        }

        public String getIconInfo() {
            return iconInfo;
        }

        public String getColorValue() {
            return colorValue;
        }

        public List<Tag> getUserLabels() {
            return userLabels;
        }
    }
}
