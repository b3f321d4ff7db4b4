/*
 * Describes a request for one knowledge article, sent to the fixed endpoint
 * APIConfig.KNOWLEDGE_DETAIL, along with the data classes that its response and related responses
 * are read into. The request carries the article id, referer and spm values describing the page
 * the user came from, and a needSourceCode flag that starts as true. GetKnowledgeDetailRsp wraps a
 * single KnowledgeBean, whose tagList holds Tag items. FindKnowledgeByKidResponseData is a
 * separate, richer shape built around a KnowledgePoint, with category info, audio review entries,
 * linked knowledge and VIP popup data. Both its emptiness check and its jump list depend on
 * whether that point is present.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.lib.api.vipuser.VipButtonInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝知识详情
 */
public class GetKnowledgeDetail extends APIBaseRequest<GetKnowledgeDetail.GetKnowledgeDetailRsp> {

    /**
     * Article identifier kept as a String, unlike the int kid used by KnowledgePoint and
     * LinkKnowledge.
     */
    private String id;

    /**
     * Starts true for every instance, and nothing in this class changes it.
     */
    private boolean needSourceCode = true;

    /**
     * 跳转前页面信息
     */
    private String referer;

    /**
     * 跳转前页面的spm信息
     */
    private String spm;

    /**
     * All three arguments are stored as given; none is checked for null or empty.
     */
    public GetKnowledgeDetail(String id, String referer, String spm) {
        this.id = id;
        this.referer = referer;
        this.spm = spm;
    }

    /**
     * The endpoint is a constant, so every instance targets the same address whatever its id.
     */
    @Override
    public String getUrl() {
        return APIConfig.KNOWLEDGE_DETAIL;
    }

    /**
     * Response body for this request; the article sits under entity, which stays null if the
     * response carries none.
     */
    public static class GetKnowledgeDetailRsp extends BaseResponseData {
        private KnowledgeBean entity;

        public KnowledgeBean getEntity() {
            return entity;
        }

        public void setEntity(KnowledgeBean entity) {
            this.entity = entity;
        }
    }

    /**
     * Article detail model, also reused as the entity of GetMixKnowledgeDetail's response. Some
     * fields (videoList, videoDuration, sourceCode, endorseSkip, endorseImg) have getters but no
     * setters, so code using this class can read them but not assign them.
     */
    public static class KnowledgeBean {
        private String id;
        private String title;
        private String coverImg;
        private List<String> videoList;
        private String author;
        private String paperHead;
        private String paperBody;
        private String h5Path;
        private String sharePath;
        private boolean collection;
        private String jumpPic;
        private String jumpSkipModel;
        private String modelCode;
        private List<Tag> tagList;
        /**
         * Kept as a number rather than a boolean and read only through isCommentClosed.
         */
        private int closeComment;
        private long videoDuration;
        private String endorseSkip;
        private String sourceCode;
        private String endorseImg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        /**
         * Returns the field's own list reference, so changes a caller makes to it show in this
         * bean; null when never filled.
         */
        public List<String> getVideoList() {
            return videoList;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getPaperHead() {
            return paperHead;
        }

        public void setPaperHead(String paperHead) {
            this.paperHead = paperHead;
        }

        public String getPaperBody() {
            return paperBody;
        }

        public void setPaperBody(String paperBody) {
            this.paperBody = paperBody;
        }

        public String getH5Path() {
            return h5Path;
        }

        public void setH5Path(String h5Path) {
            this.h5Path = h5Path;
        }

        public String getSharePath() {
            return sharePath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public String getJumpPic() {
            return jumpPic;
        }

        public void setJumpPic(String jumpPic) {
            this.jumpPic = jumpPic;
        }

        public String getJumpSkipModel() {
            return jumpSkipModel;
        }

        public void setJumpSkipModel(String jumpSkipModel) {
            this.jumpSkipModel = jumpSkipModel;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public List<Tag> getTagList() {
            return tagList;
        }

        public void setTagList(List<Tag> tagList) {
            this.tagList = tagList;
        }

        /**
         * Only the value 1 closes comments; for example, closeComment 0 or 2 gives false, so
         * comments count as open.
         */
        public boolean isCommentClosed() {
            return 1 == closeComment;
        }

        public long getVideoDuration() {
            return videoDuration;
        }

        public String getEndorseSkip() {
            return endorseSkip;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public String getEndorseImg() {
            return endorseImg;
        }
    }

    /**
     * Tag entries for KnowledgeBean.tagList, readable only. It is declared without static, so
     * creating one in code needs an enclosing GetKnowledgeDetail instance.
     */
    public class Tag {
        private String tagId;
        private String tagName;
        private String skipModel;

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public String getSkipModel() {
            return skipModel;
        }
    }

    /**
     * Response shape centred on the knowledge point kb, plus its category, audio review list,
     * linked knowledge, A/B and permission flags, and VIP popup data.
     */
    public static class FindKnowledgeByKidResponseData extends BaseResponseData {

        /**
         * Delegates to the point's jump list. The result is null when kb is absent and also when
         * kb holds no list, so callers must check for null in both cases.
         */
        public List<JumpInfo> getJumps() {
            if (null != kb) {
                return kb.getJumps();
            }

            return null;
        }

        /**
         * AB测试开关
         */
        private int abTest;

        /**
         * 1 允许，否则不允许
         */
        private int isAllow;

        public int getAbTest() {
            return abTest;
        }

        /**
         * Only 1 allows; 0 or any other stored value yields false.
         */
        public boolean isAllow() {
            return isAllow == 1;
        }

        /**
         * The point's presence alone decides isEmpty and whether getJumps can return anything.
         */
        private KnowledgePoint kb;
        /**
         * Three-level category path of the point.
         */
        private KnowledgeCategoryInfor bc;
        /**
         * Declared as ArrayList and returned as such by getKs.
         */
        private ArrayList<AudioReviewResult> ks;
        private List<LinkKnowledge> link_ks;

        public List<LinkKnowledge> getLink_ks() {
            return link_ks;
        }

        /**
         * Exposes kb under a longer name; null when the response has no point.
         */
        public KnowledgePoint getKnowledgePointInfor() {
            return kb;
        }

        public KnowledgeCategoryInfor getKnowledgeCategoryInfor() {
            return bc;
        }

        public ArrayList<AudioReviewResult> getKs() {
            return ks;
        }

        /**
         * 会员购买弹窗开关
         */
        private int payTest;

        /**
         * Recomputes the value from vipButton on each call instead of returning the stored field.
         * It overwrites payTest with the result and returns the same number, or 0 when vipButton
         * is null. For example, a response with payTest 1 but no vipButton reads back 0.
         */
        public int getPayTest() {
            payTest = vipButton == null ? 0 : vipButton.getVipPayExchangeSwitch();
            return vipButton == null ? 0 : vipButton.getVipPayExchangeSwitch();
        }

        /**
         * Sole source of the value getPayTest returns.
         */
        private VipButtonInfo vipButton; // 弹窗数据

        public VipButtonInfo getVipButton() {
            return vipButton;
        }

        private GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarn; //弹窗数据

        public GetPayBtn.GetPayBtnResponseData.VipWarnInfo getVipWarn() {
            return vipWarn;
        }

        private String vipInviteListen;

        public String getVipInviteListen() {
            return vipInviteListen;
        }

        private String vipurl;

        public String getVipUrl() {
            return vipurl;
        }

        /**
         * Counts the response as empty exactly when kb is missing; category, audio list and VIP
         * data do not affect the result.
         */
        @Override
        public boolean isEmpty() {
            if (null == kb) {
                return true;
            }
			return false;
        }
    }

    /**
     * Linked knowledge entry, identified by an int kid with a title and an int type.
     */
    public static class LinkKnowledge {
        private int kid;
        private String ktitle;
        private int ktype;

        public int getKid() {
            return kid;
        }

        public String getKtitle() {
            return ktitle;
        }

        public int getKtype() {
            return ktype;
        }
    }

    /**
     * Knowledge point model with snake_case fields. Several getters expose fields under other
     * names: getCover for cpic, getDayKnowledgeType for kn_type, getUpdateInfo for showinfo,
     * getUpdateTime for update_time and getKnowledgeStatus for isgestation. Trace a value by its
     * field, not by its getter name.
     */
    public static class KnowledgePoint {
        private int kid;
        private int kn_id;//部分知识没有kid只有kn_id
        private String ktitle;
        private String kn_title;
        private int km;
        private String cpic;
        private String paperinfo;
        private String paperbody;
        private String shareurl;
        private String update_time;
        private int praisecount;
        private int bodysize;
        private int kn_type;
        private int ktype;
        private boolean iscollection;
        private String smallimg;
        private String author;
        private String showMsg;

        private List<JumpInfo> jumps;
        private String startageinfo;// 起始月龄
        private String endageinfo;// 截止月龄
        private int ischarge;//是否开通会员知识
        private int audioTopicId; // 多期专辑ID

        private int isvip;
        private int hasAddCoup;
        private String showinfo_button;
        private String showinfo;
        private String shareTreatUrl;
        private String audio;

        public String getAudio() {
            return audio;
        }

        public int getKid() {
            return kid;
        }

        public String getKtitle() {
            return ktitle;
        }

        public int getKm() {
            return km;
        }

        public String getCover() {
            return cpic;
        }

        public String getPaperinfo() {
            return paperinfo;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getPaperbody() {
            return paperbody;
        }

        public int getPraisecount() {
            return praisecount;
        }

        public int getBodysize() {
            return bodysize;
        }

        public int getDayKnowledgeType() {
            return kn_type;
        }

        public boolean isCollection() {
            return iscollection;
        }

        public int getKtype() {
            return ktype;
        }

        public String getSmallImg() {
            return smallimg;
        }

        public String getAuthor() {
            return author;
        }

        public List<JumpInfo> getJumps() {
            return jumps;
        }

        public String getStartageinfo() {
            return startageinfo;
        }

        public String getEndageinfo() {
            return endageinfo;
        }

        public String getUpdateTime() {
            return update_time;
        }

        /**
         * True only when ischarge is 1.
         */
        public boolean isCharge() {
            return ischarge == 1;
        }

        public int getAudioTopicId() {
            return audioTopicId;
        }

        public String getShowInfoButton() {
            return showinfo_button;
        }

        public String getUpdateInfo() {
            return showinfo;
        }

        /**
         * Returns the raw int rather than a boolean, so callers do the comparison themselves.
         */
        public int isHasAddCoup() {
            return hasAddCoup;
        }

        public void setHasAddCoup(int hasAddCoup) {
            this.hasAddCoup = hasAddCoup;
        }

        public int getKn_id() {
            return kn_id;
        }

        /**
         * Reads isgestation, which is declared at the end of the class.
         */
        public int getKnowledgeStatus() {
            return isgestation;
        }

        public String getKnowledgeTitle() {
            return kn_title;
        }

        public void setKn_id(int kn_id) {
            this.kn_id = kn_id;
        }

        public void setIsCollection(boolean iscollection) {
            this.iscollection = iscollection;
        }

        public void setKn_title(String knTitle) {
            this.kn_title = knTitle;
        }

        /**
         * True only for isvip 2. Because isVIP tests isvip > 0, a value of 2 makes both methods
         * true, 1 makes only isVIP true, and 0 or a negative value makes both false.
         */
        public boolean isNeedBindMobile() {
            return isvip == 2;
        }

        public boolean isVIP() {
            return isvip > 0;
        }

        public String getShareTreatUrl() {
            return shareTreatUrl;
        }

        public String getShowMsg() {
            return showMsg;
        }

        private int isgestation;
    }

    /**
     * Category path on three levels, with ids and titles paired by level one, two and three.
     */
    public static class KnowledgeCategoryInfor {
        private int coneid;
        private int ctwoid;
        private int cthreeid;
        private String onetitle;
        private String twotitle;
        private String threetitle;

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
     * Jump entry; implementing Serializable lets it travel through Java serialization.
     */
    public static class JumpInfo implements Serializable {
        /**
         * Two String fields declared on one line.
         */
        private String jumpcontent, jumppic;
        private int jumptype;
        private int attachedId;

        public int getAttachedId() {
            return attachedId;
        }

        /**
         * attachedId is the only field of this class with a setter.
         */
        public void setAttachedId(int attachedId) {
            this.attachedId = attachedId;
        }

        public String getJumpcontent() {
            return jumpcontent;
        }

        public String getJumppic() {
            return jumppic;
        }

        public int getJumptype() {
            return jumptype;
        }
    }

    /**
     * Audio review item listed by getKs; Serializable like JumpInfo.
     */
    public static class AudioReviewResult implements Serializable {
        private String bka_time;
        private String kn_title;
        private String kn_small_img;
        private int kn_id;

        public String getBka_time() {
            return bka_time;
        }

        public String getKn_title() {
            return kn_title;
        }

        public String getKn_small_img() {
            return kn_small_img;
        }

        public int getKn_id() {
            return kn_id;
        }
    }
}
