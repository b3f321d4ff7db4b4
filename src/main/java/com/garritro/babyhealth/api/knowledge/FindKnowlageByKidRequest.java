/*
 * Request for one knowledge entry by its id. The response bundles the entry with its category
 * path, related and audio-review lists, VIP prompt data and flags. After the call, onSuccess
 * reports a detail-view statistics event built from the entry and the referer given at
 * construction. The response is empty when the entry kb is missing, and getJumps reads through to
 * that entry's jumps. Several getters rename their field (bc, kb, ks, cpic), and most int flags
 * become booleans by comparison with fixed values.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.lib.util.StatisticsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询知识点接口
 */
public class FindKnowlageByKidRequest extends APIBaseRequest<FindKnowlageByKidRequest.FindKnowledgeByKidResponseData> {
    private int kid;// 知识点id
    private String position;
    private String referer;// gio统计知识点详情的referer属性

    public FindKnowlageByKidRequest(int kid, String position, String referer) {
        this.kid = kid;
        this.position = position;
        this.referer = referer;
    }

    @Override
    public void onSuccess() {
        // Each link of the chain is checked in order, so a failed call, a missing response or a
        // missing entry sends no event and throws nothing.
        if (getResponse() != null && getResponse().isSuccess() && getResponse().getData() != null && getResponse().getData().getKnowledgePointInfor() != null) {
            KnowledgePoint knowledgePointInfor = getResponse().getData().getKnowledgePointInfor();

            // ktype is sent as text by string concatenation (ktype 3 becomes "3") and kn_id
            // through String.valueOf, together with ktitle, the stored referer and a fixed false.
            StatisticsUtil.onGioEventKnowledgeDetail(knowledgePointInfor.getKtype() + "", String.valueOf(knowledgePointInfor.getKn_id()), knowledgePointInfor.getKtitle(), referer, false);
        }
    }

    /**
     * The short field names bc, kb and ks are exposed through longer getter names, so the getters
     * and fields do not match by name.
     */
    public static class FindKnowledgeByKidResponseData extends BaseResponseData {
        private List<LinkKnowledge> link_ks;
        private KnowledgeCategoryInfor bc;
        private KnowledgePoint kb;
        private ArrayList<AudioReviewResult> ks;
        private GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarn; // vip插播信息
        private int abTest;
        private int isAllow;
        private String vipurl;//vip页链接url

        public KnowledgeCategoryInfor getKnowledgeCategoryInfor() {
            return bc;
        }

        public KnowledgePoint getKnowledgePointInfor() {
            return kb;
        }

        public ArrayList<AudioReviewResult> getKs() {
            return ks;
        }

        public List<LinkKnowledge> getLink_ks() {
            return link_ks;
        }

        public String getVipUrl() {
            return vipurl;
        }

        /**
         * Only kb is checked; the category, lists and VIP data may still be null on a response
         * that is not empty.
         */
        @Override
        public boolean isEmpty() {
            return kb == null;
        }

        /**
         * Returns null instead of throwing when kb is missing, and can also return null when the
         * entry has no jumps.
         */
        public List<JumpInfo> getJumps() {
            return kb != null ? kb.getJumps() : null;
        }

        public GetPayBtn.GetPayBtnResponseData.VipWarnInfo getVipWarn() {
            return vipWarn;
        }

        public int getAbTest() {
            return abTest;
        }

        /**
         * true only when isAllow is exactly 1.
         */
        public boolean isAllow() {
            return isAllow==1;
        }
    }

    /**
     * A related knowledge entry identified by kid, with its title and type.
     */
    public static class LinkKnowledge {
        private int kid;
        private String ktitle;
        private int ktype;

        public int getKtype() {
            return ktype;
        }

        public int getKid() {
            return kid;
        }

        public String getKtitle() {
            return ktitle;
        }
    }

    /**
     * Category path of three levels, each an id paired with a title: one, two and three.
     */
    public static class KnowledgeCategoryInfor {
        private int coneid;
        private int cthreeid;
        private int ctwoid;
        private String onetitle;
        private String threetitle;
        private String twotitle;

        public int getConeid() {
            return coneid;
        }

        public int getCthreeid() {
            return cthreeid;
        }

        public int getCtwoid() {
            return ctwoid;
        }

        public String getOnetitle() {
            return onetitle;
        }

        public String getThreetitle() {
            return threetitle;
        }

        public String getTwotitle() {
            return twotitle;
        }

    }

    /**
     * The knowledge entry itself. isvip drives two getters, isVIP and isNeedBindMobile, so a
     * single value can make both true. Only iscollection, hasAddCoup, kn_id and kn_title have
     * setters; the rest have getters only.
     */
    public static class KnowledgePoint {
        private String showMsg;
        private String shareTreatUrl;
        private String audio;
        private String author;
        private int bodysize;
        private String cpic;
        private String endageinfo;
        private int isgestation;
        private String kn_title;
        private int hasAddCoup;//是否已领取优惠券 0 没得 1领了
        private int ischarge; // 0：不需支付知识点 1：支付知识点
        private int isvip;
        private int km;
        private int kn_id;
        private int kn_type;
        private String ktitle;
        private int ktype;
        private String paperbody;
        private String paperinfo;
        private int praisecount;
        private String shareurl;
        private String smallimg;
        private String startageinfo;
        private String update_time;
        private String showinfo;//知识标答类型 timing 持续更新
        private String showinfo_button;
        private List<JumpInfo> jumps;
        private int kid;
        private boolean iscollection;//是否被收藏

        public String getShowInfoButton() {
            return showinfo_button;
        }

        public String getShowMsg() {
            return showMsg;
        }

        public String getShareTreatUrl() {
            return shareTreatUrl;
        }

        /**
         * true only for exactly 1, so any other value, not just 0, reads as not charged.
         */
        public boolean isCharge() {
            return 1 == ischarge;
        }

        /**
         * Any positive isvip counts as VIP. For example, 1 gives VIP true and bind false, 2 gives
         * both true, and 0 or a negative value gives both false.
         */
        public boolean isVIP() {
            return isvip > 0;
        }

        public boolean isNeedBindMobile() {
            return 2 == isvip;
        }


        /**
         * Reads showinfo, not update_time; getUpdateTime below returns update_time.
         */
        public String getUpdateInfo() {
            return showinfo;
        }

        public String getCover() {
            return cpic;
        }

        public int getKnowledgeStatus() {// 0 正常 1预览
            return isgestation;
        }

        public int getDayKnowledgeType() {//2 精华知识点 1 射门知识点
            return kn_type;
        }

        public int getKtype() {
            return ktype;
        }

        public String getAudio() {
            return audio;
        }


        public String getSmallImg() {
            return smallimg;
        }

        public int getKm() {
            return km;
        }

        public String getShareurl() {
            return shareurl;
        }

        public int getKn_id() {
            return kn_id;
        }

        public String getKn_title() {
            return kn_title;
        }


        public int getBodysize() {
            return bodysize;
        }

        public String getEndageinfo() {
            return endageinfo;
        }

        public boolean isCollection() {
            return iscollection;
        }

        public void setIsCollection(boolean isCollection) {
            this.iscollection = isCollection;
        }

        public int getKid() {
            return kid;
        }

        public String getKtitle() {
            return ktitle;
        }

        public String getPaperbody() {
            return paperbody;
        }

        public String getPaperinfo() {
            return paperinfo;
        }

        public int getPraisecount() {
            return praisecount;
        }

        public String getStartageinfo() {
            return startageinfo;
        }

        public String getAuthor() {
            return author;
        }

        public String getUpdateTime() {
            return update_time;
        }

        /**
         * Returns the raw int rather than a boolean, despite the is prefix.
         */
        public int isHasAddCoup() {
            return hasAddCoup;
        }

        public void setHasAddCoup(int hasAddCoup) {
            this.hasAddCoup = hasAddCoup;
        }

        public void setKn_id(int kn_id) {
            this.kn_id = kn_id;
        }

        public void setKn_title(String kn_title) {
            this.kn_title = kn_title;
        }


        public List<JumpInfo> getJumps() {
            return jumps;
        }

    }

    /**
     * Serializable, so instances can be written with Java serialization; every field is a String
     * or an int.
     */
    public static class AudioReviewResult implements Serializable {
        private String bka_time;
        private int kn_id;
        private String kn_small_img;
        private String kn_title;// 知识点标题

        public String getKn_title() {
            return kn_title;
        }

        public int getKn_id() {
            return kn_id;
        }

        public String getKn_small_img() {
            return kn_small_img;
        }


        public String getBka_time() {
            return bka_time;
        }
    }

    /**
     * Serializable like AudioReviewResult. attachedId is the only field with a setter; the others
     * have getters only.
     */
    public static class JumpInfo implements Serializable{
        private String jumpcontent;// 跳转ID或者URL
        private int jumptype;// 跳转类型

        private String jumppic;// 分享图片

        //显示红点依据ID
        private int attachedId;

        public String getJumpcontent() {
            return jumpcontent;
        }

        public int getJumptype() {
            return jumptype;
        }

        public String getJumppic() {
            return jumppic;
        }

        public int getAttachedId() {
            return attachedId;
        }

        public void setAttachedId(int attachedId) {
            this.attachedId = attachedId;
        }
    }

    @Override
    public String getUrl() {
        // Fixed configured address; kid, position and referer are not part of it.
        return APIConfig.KNOWLEDGE_DETAIL;
    }
}
