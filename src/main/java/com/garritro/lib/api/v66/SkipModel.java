package com.garritro.lib.api.v66;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Map;

/**
 * Where a tap leads ("skip"): the target type and its parameters (toUrl, a URL or a JSON text of
 * ToUrlInfo), plus the statistics the target reports (from, sn, cytss, yxys) and whether login
 * is needed first (needlogin).
 */
public class SkipModel implements Serializable {
    private int type;
    private String toUrl;
    private String sn;
    private String from;
    private String contents;
    private String yxys;
    private LinkedList<Map<String, Object>> cytss;
    private int needlogin;
    private boolean bind;
    /** Extra description of a pushed target (type and text shown in the notification). */
    private PushData data;
    /** Page paths to open (create) and to close (destroy) along with the target. */
    private java.util.List<String> create;
    private java.util.List<String> destroy;

    public SkipModel() {
    }

    public SkipModel(int type, String toUrl) {
        this.type = type;
        this.toUrl = toUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getYxys() {
        return yxys;
    }

    public void setYxys(String yxys) {
        this.yxys = yxys;
    }

    public LinkedList<Map<String, Object>> getCytss() {
        return cytss;
    }

    public void setCytss(LinkedList<Map<String, Object>> cytss) {
        this.cytss = cytss;
    }

    public boolean isNeedlogin() {
        return needlogin > 0;
    }

    /** Marks the target as needing login first. */
    public void setNeedlogin() {
        this.needlogin = 1;
    }

    public void setNeedlogin(boolean needlogin) {
        this.needlogin = needlogin ? 1 : 0;
    }

    public PushData getData() {
        return data;
    }

    public java.util.List<String> getCreate() {
        return create;
    }

    public java.util.List<String> getDestroy() {
        return destroy;
    }

    /** The login request of this target as JSON ({"login":1}), or null when none is needed. */
    public String getNeedLoginJsonString() {
        return isNeedlogin() ? "{\"login\":1}" : null;
    }

    /** Type and description of a pushed target. */
    public static class PushData implements Serializable {
        private int type;
        private String desc;

        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    /**
     * A login request carried by a route: login 1 opens the login page, 0 the register page.
     */
    public static class NeedLogin implements Serializable {
        private int login;
        private String alert;

        public NeedLogin(int login, String alert) {
            this.login = login;
            this.alert = alert;
        }

        /** Text asking the user to log in, shown before going on; empty = go on at once. */
        public String getAlert() {
            return alert;
        }

        public boolean isLogin() {
            return login == 1;
        }

    }

    /** A comment to reply to, carried in ToUrlInfo.reply. */
    public static class ReplyInfo implements Serializable {
        private long commentId;
        private String commentContent;
        private String uNickName;
        private String uId;

        public long getCommentId() {
            return commentId;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getuNickName() {
            return uNickName;
        }

        public String getuId() {
            return uId;
        }
    }

    /**
     * The parameters of a target when toUrl is JSON: the item (id, sn, url, path, tag, type,
     * index/subindex), payment parameters (packageId, couponId, payType, bizType, orderCode,
     * goodsId, bizArgs) and display options.
     */
    public static class ToUrlInfo implements Serializable {
        private String id;
        private String sn;
        private String url;
        private String path;
        private String tag;
        private String from;
        private int type;
        private int index;
        private int subindex;
        private int height;
        private int recordType;
        private int yuanDou;
        private String scene;
        private String reserved;
        private String templateID;
        private String packageId;
        private String couponId;
        private int payType;
        private int bizType;
        private String bizArgs;
        private String orderCode;
        private String goodsId;
        private int checkBox;
        private int issupport;
        private boolean toRecordTab;
        private boolean toDetail;
        private ReplyInfo reply;
        private String buttonCase;
        private SkipModel skipModel;

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }

        public String getTag() {
            return tag;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public int getType() {
            return type;
        }

        public int getIndex() {
            return index;
        }

        public int getSubindex() {
            return subindex;
        }

        public int getHeight() {
            return height;
        }

        public int getRecordType() {
            return recordType;
        }

        public int getYuanDou() {
            return yuanDou;
        }

        public String getScene() {
            return scene;
        }

        public String getReserved() {
            return reserved;
        }

        public String getTemplateID() {
            return templateID;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getCouponId() {
            return couponId;
        }

        public int getPayType() {
            return payType;
        }

        public int getBizType() {
            return bizType;
        }

        public String getBizArgs() {
            return bizArgs;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getCheckBox() {
            return checkBox;
        }

        public int getIssupport() {
            return issupport;
        }

        public boolean isToRecordTab() {
            return toRecordTab;
        }

        public boolean isToDetail() {
            return toDetail;
        }

        /** Text for the page's bottom button. */
        public String getButtonCase() {
            return buttonCase;
        }

        public ReplyInfo getReply() {
            return reply;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }
    }
}
