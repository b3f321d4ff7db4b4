package com.garritro.babyhealth.biz.consult.im.ry;

import java.io.Serializable;

/**
 * The JSON "extra" of a consult chat message: its kind (type), who it is for (to, e.g. "MEMBER"),
 * the sender (fUser) and the card content (coupon, hospital, shopping ...). voicePlay is set on
 * the client once a voice message was played.
 */
public class RyExtraMessage implements Serializable {

    private int type;
    private String to;
    private FUser fUser;
    private ContentData content;
    private boolean voicePlay;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public FUser getfUser() {
        return fUser;
    }

    public void setfUser(FUser fUser) {
        this.fUser = fUser;
    }

    public ContentData getContent() {
        return content;
    }

    public void setContent(ContentData content) {
        this.content = content;
    }

    public boolean isVoicePlay() {
        return voicePlay;
    }

    public void setVoicePlay(boolean voicePlay) {
        this.voicePlay = voicePlay;
    }

    /** The sender: member id, avatar URL and name. */
    public static class FUser implements Serializable {
        private String mid;
        private String hUr;
        private String nN;

        public String getMid() {
            return mid;
        }

        public String gethUr() {
            return hUr;
        }
    }

    /** Card content: title (t), description (des), image, skip model (sm) and coupon id. */
    public static class ContentData implements Serializable {
        private String t;
        private String des;
        private String img;
        private String sm;
        private String couponId;
        /** Doctor card: portrait, name (title), title and department names, hint (desc, HTML), good-at and introduction. */
        private String portrait;
        private String title;
        private String titleName;
        private String departmentName;
        private String desc;
        private String goodAt;
        private String introduce;

        public String getT() {
            return t;
        }

        public String getDes() {
            return des;
        }

        public String getImg() {
            return img;
        }

        public String getSm() {
            return sm;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleName() {
            return titleName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDesc() {
            return desc;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
