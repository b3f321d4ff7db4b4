/*
 * Describes one request for a knowledge topic and the shape of its reply. FindTopicByKid is an
 * APIBaseRequest whose type argument, FindTopicByKidRspData, names the reply class, and its url
 * joins APIConfig.COUP_BASE with a fixed path. The reply bundles one Kb, a list of Ks, a list of
 * Readusinfo, a read count and one int value. Every nested class is a holder with getters and no
 * logic.
 */
package com.garritro.babyhealth.api.special;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * The generic argument names FindTopicByKidRspData as the reply type for this request.
 */
public class FindTopicByKid extends APIBaseRequest<FindTopicByKid.FindTopicByKidRspData> {

    /**
     * Set only by the constructor and never changed in the shown code.
     */
    private int kid;

        public FindTopicByKid(int kid) {
        this.kid = kid;
    }

    @Override
    public String getUrl() {
        // The path is appended to COUP_BASE with no separator added, so the leading slash here is
        // what separates the two parts.
        return APIConfig.COUP_BASE + "/v61/knowledge/findTopicByKid";
    }

    /**
     * Holder for the topic itself, with text fields, counts and flags; every field has a getter,
     * but only iscollection has a setter.
     */
    public static class Kb {
        private String author;
        private int bodysize;
        private String cpic;
        private String endageinfo;
        /**
         * The only mutable field in this file; setIscollection lets code flip it locally without
         * building a new object.
         */
        private boolean iscollection;
        private int isgestation;
        private int kid;
        private String ktitle;
        private int ktype;
        private String paperbody;
        private String paperinfo;
        /**
         * readnum is a String here but an int in Ks, so code comparing the two must convert one
         * side.
         */
        private String readnum;
        private String shareurl;
        private String smallimg;
        private String startageinfo;
        private String update_time;

        public String getAuthor() {
            return author;
        }

        public int getBodysize() {
            return bodysize;
        }

        public String getCpic() {
            return cpic;
        }

        public String getEndageinfo() {
            return endageinfo;
        }

        public int getIsgestation() {
            return isgestation;
        }

        public int getKid() {
            return kid;
        }

        public String getKtitle() {
            return ktitle;
        }

        public int getKtype() {
            return ktype;
        }

        public String getPaperbody() {
            return paperbody;
        }

        public String getPaperinfo() {
            return paperinfo;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getSmallimg() {
            return smallimg;
        }

        public String getStartageinfo() {
            return startageinfo;
        }

        public String getUpdate_time() {
            return update_time;
        }

        /**
         * This boolean getter is named iscollection, with no get or is prefix, so callers must use
         * this exact name.
         */
        public boolean iscollection() {
            return iscollection;
        }

        public void setIscollection(boolean iscollection) {
            this.iscollection = iscollection;
        }
    }

    /**
     * Holder for one entry of the ks list: an id, a title, a cover picture and a read count, all
     * read-only.
     */
    public static class Ks {
        private String covers_pic;
        private int kn_id;
        private String kn_title;
        private int readnum;

        public String getCovers_pic() {
            return covers_pic;
        }

        public int getKn_id() {
            return kn_id;
        }

        public String getKn_title() {
            return kn_title;
        }

        public int getReadnum() {
            return readnum;
        }
    }

    /**
     * Holder for one entry of the readusinfo list, holding two read-only strings, uid and uico.
     */
    public static class Readusinfo {
        private String uico;
        private String uid;

        public String getUico() {
            return uico;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * Nothing here fills defaults, so ks, readusinfo and kb stay null unless they are set when the
     * reply is built.
     */
    public static class FindTopicByKidRspData extends BaseResponseData {
        private Kb kb;
        private List<Ks> ks;
        private String readnum;
        private List<Readusinfo> readusinfo;
        private int yxyskin;

        public Kb getKb() {
            return kb;
        }

        public List<Ks> getKs() {
            return ks;
        }

        public String getReadnum() {
            return readnum;
        }

        public List<Readusinfo> getReadusinfo() {
            return readusinfo;
        }

        public int getYxyskin() {
            return yxyskin;
        }
    }
}
