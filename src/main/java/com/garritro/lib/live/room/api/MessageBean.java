/*
 * Holds one live-room chat message, with nested types for its sender, its payload and a reply
 * target, all as plain fields with getters and setters and no logic. Every class here implements
 * Serializable, so a whole message can be serialized together with its sender and content, which
 * Java serialization requires of each non-transient field's type.
 */
package com.garritro.lib.live.room.api;

/**
 * A message of a live room's chat channel: who sent it (fUser), the instruction it carries
 * (instruct: text, like, recommended content, ...), its content and the live it belongs to.
 */
public class MessageBean implements java.io.Serializable {
    private String msgId;
    /**
     * instruct, type and cType are separate ints; as primitives they read 0 when never set, so a 0
     * cannot be told from a missing value.
     */
    private int instruct;
    private int type;
    private int cType;
    private String tId;
    private String liveId;
    private String contentId;
    /**
     * cts, showTime and reportTime likewise default to 0, and top and unAppointment default to
     * false.
     */
    private long cts;
    private long showTime;
    private long reportTime;
    private boolean top;
    private boolean unAppointment;
    /**
     * fUser and content are objects and stay null until set, so readers must check getfUser and
     * getContent before use.
     */
    private FUser fUser;
    /**
     * ContentData, FUser and AtData are static nested classes, so they can be built on their own
     * without a MessageBean instance, as reflective parsers need.
     */
    private ContentData content;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Accessor names keep the field's lowercase first letter (getcType, gettId, getfUser), the
     * form from which bean introspection derives the property names cType, tId and fUser.
     */
    public int getcType() {
        return cType;
    }

    public void setcType(int cType) {
        this.cType = cType;
    }

    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isUnAppointment() {
        return unAppointment;
    }

    public void setUnAppointment(boolean unAppointment) {
        this.unAppointment = unAppointment;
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

    /**
     * The sender: id, name, member id (mId), account id (aId), head picture (hUrl) and role.
     */
    public static class FUser implements java.io.Serializable {
        /**
         * id is an int while mId and aId are Strings; a numeric id that is never set reads 0.
         */
        private int id;
        private String name;
        private String mId;
        private String aId;
        private String hUrl;
        /**
         * role is an int and defaults to 0 when absent.
         */
        private int role;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getmId() {
            return mId;
        }

        public void setmId(String mId) {
            this.mId = mId;
        }

        public String getaId() {
            return aId;
        }

        public void setaId(String aId) {
            this.aId = aId;
        }

        public String gethUrl() {
            return hUrl;
        }

        public void sethUrl(String hUrl) {
            this.hUrl = hUrl;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }
    }

    /**
     * Content of the message: title (t), description (dec), picture (img), price (pr), the
     * target (sm, a skip model JSON) and goods details (skuInfo).
     */
    public static class ContentData implements java.io.Serializable {
        /**
         * Every field here is a String, so the price in pr, the JSON in sm and skuInfo are kept as
         * text and must be parsed by whoever uses them.
         */
        private String t;
        private String dec;
        private String img;
        private String pr;
        private String sm;
        private String skuInfo;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPr() {
            return pr;
        }

        public void setPr(String pr) {
            this.pr = pr;
        }

        public String getSm() {
            return sm;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }

        public String getSkuInfo() {
            return skuInfo;
        }

        public void setSkuInfo(String skuInfo) {
            this.skuInfo = skuInfo;
        }
    }

    /**
     * A reply to a message: the message id and the user it answers.
     */
    public static class AtData implements java.io.Serializable {
        /**
         * Reuses FUser for the answered user, so a reply target carries the same id, name and
         * picture fields as a sender.
         */
        private String msgId;
        private FUser at;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public FUser getAt() {
            return at;
        }

        public void setAt(FUser at) {
            this.at = at;
        }
    }
}
