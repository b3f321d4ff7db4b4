/*
 * Paged knowledge search with extras. The request carries the keyword, page number, user type and
 * a page size of 20. Beside the result list, the response adds shortcuts, recommended search words
 * and a chatbot reply detail. Each SearchResult item carries a searchKnowledgeType taken from the
 * constants above, which defaults to normal. Its setters let an item be given a title, a chatbot
 * detail, a type, or a trimmed list of recommended keywords after it is created.
 * ChatbotReplyDetailBean and ChatbotReplyDetailAudio hold the reply text and its audio.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords;
import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchKnows extends APIBaseRequest<SearchKnows.SearchKnowsResponseData> {
    /**
     * 普通的知识
     */
    public static final int SEARCH_KNOWLEDGE_TYPE_NOMAL = 0;
    /**
     * ai 推荐
     * 增加reply详细内容
     */
    public static final int SEARCH_KNOWLEDGE_TYPE_AI = 1;
    /**
     * 广告
     */
    public static final int SEARCH_KNOWLEDGE_TYPE_AD = 2;
    /**
     * pgc  固定配置位置
     */
    public static final int SEARCH_KNOWLEDGE_TYPE_FIX_IMAGE = 3;
    /**
     * 最大显示推荐关键字数量
     */
    private static final int MAX_RECOMMEND_KEYWORD_COUNT = 4;
    public static final int SEARCH_KNOWLEDGE_TYPE_MAX_COUNT = 4;

    private String keyword;
    private int pageNumber;
    private int userType;
    private int pageSize = 20;


    public SearchKnows(String keyword, int pageNumber, int userType) {
        this.keyword = keyword;
        this.pageNumber = pageNumber;
        this.userType = userType;
    }



    @Override
    public String getUrl() {
        return APIConfig.BASE + "/search/searchHomePgc";
    }

    public static class SearchKnowsResponseData extends NewCommonPageData implements Serializable {
        /**
         * Defaults to false.
         */
        private boolean keywordMaterialFlag = false;
        private List<SearchResult> list;
        private List<HomeIndexData.HomeToolListData> shortcuts;
        private List<RecommendWord> searchRecommendList;
        private ChatbotReplyDetailBean chatbotReplyDetail;

        public ChatbotReplyDetailBean getChatbotReplyDetailBean() {
            return chatbotReplyDetail;
        }

        public List<SearchResult> getKnowledgeList() {
            return list;
        }

        public List<RecommendWord> getSearchRecommendList() {
            return searchRecommendList;
        }

        public List<HomeIndexData.HomeToolListData> getShortcuts() {
            return shortcuts;
        }

        @Override
        public boolean isEmpty() {
            // Empty only when both the result list and the shortcuts have no items. Recommended
            // words and the chatbot detail do not count.
            return Util.getCount(list) == 0 && Util.getCount(shortcuts) == 0;
        }

        /**
         * @return
         * @see #keywordMaterialFlag 判断搜索关键字是不是食材
         */
        public boolean isKeywordMaterialFlag() {
            return keywordMaterialFlag;
        }

        /**
         * 是否显示搜索推荐词
         *
         * @return
         */
        public boolean isShowRecommendList() {
            // Shown only with at least MAX_RECOMMEND_KEYWORD_COUNT (4) words: 3 words give false,
            // while 4 or 5 give true.
            return Util.getCount(searchRecommendList) >= MAX_RECOMMEND_KEYWORD_COUNT;
        }
    }

    /**
     * Holds one recommended word. setRecommendKeywordList turns these into KeyWordInfor items.
     */
    public class RecommendWord {
        private String recommWord;

        public String getRecommWord() {
            return recommWord;
        }
    }

    public static class SearchResult extends SearchStatistics implements Serializable {
        private String id;
        private String pkId;
        private String modelCode;
        private String title;
        private String content;
        private String imgUrl;
        private SkipModel skipModel;
        private int chargeType;

        /**
         * These fields all have setters, so an item can be marked as a recommend-word entry, a
         * chatbot entry or another type after it is created.
         */
        private boolean isRecommendKeyword;
        private List<FindHotKeyWords.KeyWordInfor> searchRecommendList;
        private ChatbotReplyDetailBean chatbotReplyDetailBean;
        /**
         * Starts at SEARCH_KNOWLEDGE_TYPE_NOMAL (0) until setSearchKnowledgeType changes it.
         */
        private int searchKnowledgeType = SEARCH_KNOWLEDGE_TYPE_NOMAL;
        private int fixedConfigType;

        public int getChargeType() {
            return chargeType;
        }

        public ChatbotReplyDetailBean getChatbotReplyDetailBean() {
            return chatbotReplyDetailBean;
        }

        public String getContent() {
            return content;
        }

        public int getFixedConfigType() {
            return fixedConfigType;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * 收费老老知识
         *
         * @return
         */
        public boolean getIsCharge() {
            // Only chargeType 1 counts as charged; 0, 2 or any other value gives false.
            return chargeType == 1;
        }
        public String getModelCode() {
            return modelCode;
        }


        public String getPkId() {
            return pkId;
        }

        public int getSearchKnowledgeType() {
            return searchKnowledgeType;
        }

        public List<FindHotKeyWords.KeyWordInfor> getSearchRecommendList() {
            return searchRecommendList;
        }


        public SkipModel getSkipModel() {
            return skipModel;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRecommendKeyword() {
            return isRecommendKeyword;
        }

        public void setChatbotReplyDetailBean(ChatbotReplyDetailBean chatbotReplyDetailBean) {
            this.chatbotReplyDetailBean = chatbotReplyDetailBean;
        }

        public void setIsRecommendKeyword(boolean isRecommendKeyword) {
            this.isRecommendKeyword = isRecommendKeyword;
        }

        /**
         * Builds a new list only when the input has items; otherwise the previous
         * searchRecommendList is kept. Entries that come back null are skipped, and at most 4
         * words are taken. Each word is paired with its index in the input, not its position in
         * the result. For example, [a, null, b, c, d, e] gives a@0, b@2, c@3 and d@4.
         */
        public void setRecommendKeywordList(List<RecommendWord> list) {
            if (Util.getCountGreaterThanZero(list)) {
                searchRecommendList = new ArrayList<>();
                int count = 0;
                for (int i = 0; i < list.size(); i++) {
                    RecommendWord data = Util.getItem(list, i);
                    if (data != null) {
                        // Checked before adding, so the loop stops as soon as 4 words are in and
                        // any later entries are never read.
                        if (count >= 4) {
                            break;
                        }
                        searchRecommendList.add(new FindHotKeyWords.KeyWordInfor(data.getRecommWord(), i));
                        count++;
                    }
                }
            }
        }

        public void setSearchKnowledgeType(int searchKnowledgeType) {
            this.searchKnowledgeType = searchKnowledgeType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Non-static inner class that holds a chatbot reply's title, content and audio.
     */
    public class ChatbotReplyDetailBean {
        private String content;
        private String title;
        private ChatbotReplyDetailAudio audio;


        public ChatbotReplyDetailAudio getAudio() {
            return audio;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Audio attached to a chatbot reply: its id, URL, duration, a hyperlink, and an isUse flag
     * kept as an int.
     */
    public class ChatbotReplyDetailAudio {
        private HyperlinkBean hyperlink;
        private long duration;
        private String audioId;
        private String audioUrl;
        private int isUse;

        public String getAudioId() {
            return audioId;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public long getDuration() {
            return duration;
        }

        public HyperlinkBean getHyperlink() {
            return hyperlink;
        }

        public int getIsUse() {
            return isUse;
        }
    }

}
