/*
 * Builds a request for configured text entries identified by position keys, along with four user
 * attributes (gestation, tour, vip, premature), and models the reply. getUrl always returns
 * APIConfig.DOCUMENT_SERVICE_URL. The reply, DocumentResponseData, holds a Documents object with
 * one list of DocumentsBean per known key. Each key constant's string value matches the name of a
 * Documents field, so the constant passed in decides which getter is worth reading afterwards.
 * RightClickData is a separate holder of a skip model and a title.
 */
package com.garritro.lib.api.document;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 文案
 *
 */
public class DocumentServiceReq extends APIBaseRequest<DocumentServiceReq.DocumentResponseData> {

    public static final String INDEX_REGISTER_TIPS = "index_register_tips";
    public static final String INDEX_LOGIN_PAGE = "index_login_page";
    public static final String INDEX_REGISTER_PAGE = "index_register_page";
    public static final String INDEX_LIKE_GUIDE = "index_like_guide";
    public static final String INDEX_COLLECT_GUIDE = "index_collect_guide";
    public static final String INDEX_COMMENTS_GUIDE = "index_comments_guide";
    /**
     * Unlike the other keys, name and value differ: the value is upper case and matches the
     * Documents field INDEX_REC_BANNER_ACTIVITY_ENTRANCE, which getIndexHomeBbs returns.
     */
    public static final String INDEX_HOME_BBS = "INDEX_REC_BANNER_ACTIVITY_ENTRANCE";



    /**
     * These four attribute fields stay 0 when the single-key constructor is used.
     */
    private int gestation;
    private int tour;
    private int vip;
    private int premature;

    /**
     * Keys to fetch; the multi-key constructor stores the list it receives, not a copy, so later
     * changes the caller makes to that list show up here.
     */
    private List<String> configureKeys;

    /**
     * The isTour argument is stored in the field named tour. The keys list is kept as given,
     * including a null list.
     */
    public DocumentServiceReq(List<String> keys, int gestation, int isTour, int vip, int premature) {
        this.configureKeys = keys;
        this.gestation = gestation;
        this.tour = isTour;
        this.vip = vip;
        this.premature = premature;
    }

    /**
     * Wraps one key in a new mutable ArrayList; a null key becomes a single null element rather
     * than an empty list. For example, new DocumentServiceReq(INDEX_LOGIN_PAGE) holds the keys
     * ["index_login_page"] with all four attributes at 0.
     */
    public DocumentServiceReq(String key) {
        configureKeys = new ArrayList<>();
        configureKeys.add(key);
    }

    @Override
    public String getUrl() {
        return APIConfig.DOCUMENT_SERVICE_URL;
    }

    public static class DocumentResponseData extends BaseResponseData {

        private Documents documents;

        public Documents getDocuments() {
            return documents;
        }
    }

    /**
     * Field names follow the key strings exactly, so each list corresponds to one key; any list
     * that is never assigned stays at its default null.
     */
    public static class Documents {

        private List<DocumentsBean> index_collect_guide; // 收藏引导
        private List<DocumentsBean> index_comments_guide; // 评论引导
        private List<DocumentsBean> INDEX_REC_BANNER_ACTIVITY_ENTRANCE; // 推荐页轮播图下方入口
        private List<DocumentsBean> index_like_guide; // 点赞引导
        private List<DocumentsBean> index_login_page; // 登录页配置
        /**
         * This field has no matching key constant in the request class, so its key can only be
         * given as the literal string "index_recommend_page".
         */
        private List<DocumentsBean> index_recommend_page ; // 推荐页配置
        private List<DocumentsBean> index_register_page; // 注册页
        private List<DocumentsBean> index_register_tips ; // 注册成功提示语

        public List<DocumentsBean> getIndexCollectGuide() {
            return index_collect_guide;
        }

        public List<DocumentsBean> getIndexCommentsGuide() {
            return index_comments_guide;
        }

        public List<DocumentsBean> getIndexHomeBbs() {
            return INDEX_REC_BANNER_ACTIVITY_ENTRANCE;
        }

        public List<DocumentsBean> getIndexLikeGuide() {
            return index_like_guide;
        }

        public List<DocumentsBean> getIndexLoginPage() {
            return index_login_page;
        }

        public List<DocumentsBean> getIndexRecommendPage() {
            return index_recommend_page;
        }

        public List<DocumentsBean> getIndexRegisterPage() {
            return index_register_page;
        }

        public List<DocumentsBean> getIndexRegisterTips() {
            return index_register_tips;
        }
    }

    /**
     * One text entry; gestation, isTour, isVip and premature share their names with the request's
     * attribute arguments, and positionKey holds a key string. Every field has a plain getter and
     * setter, with no checks.
     */
    public static class DocumentsBean {

        private String content;
        private int gestation;
        private String id;
        private int isTour;
        private int isVip;
        private int premature;
        private String positionKey;
        private String positionName;
        private int sort;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getGestation() {
            return gestation;
        }

        public void setGestation(int gestation) {
            this.gestation = gestation;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsTour() {
            return isTour;
        }

        public void setIsTour(int isTour) {
            this.isTour = isTour;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getPremature() {
            return premature;
        }

        public void setPremature(int premature) {
            this.premature = premature;
        }

        public String getPositionKey() {
            return positionKey;
        }

        public void setPositionKey(String positionKey) {
            this.positionKey = positionKey;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    public static class RightClickData {
        private String skipModel;
        private String title;

        public String getSkipModel() {
            return skipModel;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
