/*
 * Fetches body-change content for one stage. The month constructor marks the request as a baby
 * request, and getUrl then picks the tools baby-change path; the week constructor leads it to the
 * gestation mother-change path instead. The response gathers an image, a change id, keyword
 * entries, MotherChangeInfo sections and MotherSelfCheckInfo questions. Each question's result
 * records a yes or no answer, and its JumpInfo links pass a type, URL and title to
 * ComponentModelUtil.handlePushType. ItemArgsBean separately builds a JSON string whose keys
 * follow the same baby-or-mother split.
 */
package com.garritro.babyhealth.api.motherchange;

import android.content.Context;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 身体变化：准妈妈按周获取，宝宝按月获取
 */
public class GetMotherChange extends APIBaseRequest<GetMotherChange.GetMotherChangeResponseData> {

    /**
     * Set only by the baby constructor; the week constructor leaves month and preMatureMonth at 0.
     */
    private int month;

    private int preMatureMonth;
    /**
     * Fixed by whichever constructor runs, and it is the only input getUrl branches on.
     */
    @OmittedAnnotation
    private boolean isBaby;
    /**
     * Also used by the static nested JumpInfo for its log line.
     */
    private static final String TAG = "GetMotherChange";
    /**
     * Set only by the week constructor; a baby request leaves it at 0.
     */
    private int week;

    public GetMotherChange(int month, int preMatureMonth) {
        isBaby = true;
        this.month = month;
        this.preMatureMonth = preMatureMonth;
    }

    /**
     * 准妈妈对应的数据
     *
     * @param week
     */
    public GetMotherChange(int week) {

        isBaby = false;
        this.week = week;
    }

    public static class ItemArgsBean {

        private int month;
        private int preMatureMonth;
        private int week;
        private int isPrematureOpen;

        /**
         * The boolean is stored as 1 for true and 0 for false, so getJson emits a number rather
         * than true or false.
         */
        public ItemArgsBean(int month, int preMatureMonth, int week, boolean isPrematureOpen) {
            this.month = month;
            this.preMatureMonth = preMatureMonth;
            this.week = week;
            this.isPrematureOpen = isPrematureOpen ? 1 : 0;
        }

        /**
         * Builds a HashMap holding only the keys for the chosen stage and serialises it via
         * Util.getJson. For example, new ItemArgsBean(3, 1, 12, true).getJson(true) puts month 3,
         * preMatureMonth 1 and isPrematureOpen 1 and drops week. getJson(false) on the same bean
         * puts only week 12.
         */
        public String getJson(boolean isBaby) {
            Map<String, Object> map = new HashMap<>();
            if (isBaby) {
                map.put("month", month);
                map.put("preMatureMonth", preMatureMonth);
                map.put("isPrematureOpen", isPrematureOpen);
            } else {
                map.put("week", week);
            }
            return Util.getJson(map);
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + (isBaby ? "/tools/getBabyChange" : "/gestation/getMotherChange");
    }

    public static class BizArgsBean {

        private String id;

        public BizArgsBean(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class QuestionKeywordData {

        private String questionKeyword;

        public String getQuestionKeyword() {
            return questionKeyword;
        }

        public void setQuestionKeyword(String questionKeyword) {
            this.questionKeyword = questionKeyword;
        }
    }

    public static class MotherSelfCheckInfo implements Serializable {

        private int id;
        private String questionId;
        private int uid;
        private String questionNo;
        private String questionYes;
        private String createTime;
        private String updateTime;
        private int questionIndex;
        private String question;
        private String questionKeyword;
        private int week;
        /**
         * Answer state: 0 means unanswered, 1 yes and 2 no. The three is-methods read it and
         * setSelect writes it.
         */
        private int result;
        private List<JumpInfo> jumpVOs;

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public List<JumpInfo> getJumpVOs() {
            return jumpVOs;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestionId() {
            return questionId;
        }

        public int getQuestionIndex() {
            return questionIndex;
        }

        public String getQuestionKeyword() {
            return questionKeyword;
        }

        public String getQuestionNo() {
            return questionNo;
        }

        public String getQuestionYes() {
            return questionYes;
        }

        public int getUid() {
            return uid;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getWeek() {
            return week;
        }

        /**
         * 是否选择
         */
        public boolean isSeleceted() {
            // True for any non-zero result. A value other than 1 or 2 therefore counts as chosen,
            // while both isSelectedYes and isSelectedNo return false for it.
            return result != 0;
        }

        public boolean isSelectedNo() {
            return 2 == result;
        }

        public boolean isSelectedYes() {
            return 1 == result;
        }

        /**
         * Maps true to 1 and false to 2, the same coding BabySelfCheck and MotherSelfCheck send.
         * Nothing here sets it back to 0, so once set, a question stays answered.
         */
        public void setSelect(boolean select) {
            this.result = select ? 1 : 2;
        }


    }

    public static class JumpInfo implements Serializable {

        private String title;

        private String tourl;

        private int type;

        public String getTitle() {
            return title;
        }

        public String getTourl() {
            return tourl;
        }

        public int getType() {
            return type;
        }

        /**
         * Logs the jump, then passes type, tourl and title to ComponentModelUtil.handlePushType.
         * The remaining arguments are fixed as null, 0, null and false, with eventId last.
         */
        public void jumpTo(Context context, String eventId) {
            LogUtil.i(TAG, "jumpTo type[" + getType() + "] tour[" + getTourl() + "] eventType[" + eventId + "]");

            ComponentModelUtil.handlePushType(context,getType(),getTourl(),getTitle(),null,
                    0,null,false,eventId);
        }

    }

    public static class MotherChangeInfo implements Serializable {
        private int id;
        private String positionId;
        private int week;
        private int titleIndex;
        private String title;
        private String content;
        private String createTime;
        private String updateTime;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getPositionId() {
            return positionId;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleIndex() {
            return titleIndex;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getWeek() {
            return week;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }
    }

    /**
     * Getters return fields as stored. A list never assigned stays null, and a getter hands back
     * the same List object rather than a copy.
     */
    public static class GetMotherChangeResponseData extends BaseResponseData {

        private String changeId;

        private String img;

        private List<QuestionKeywordData> keyWordList;

        private List<MotherChangeInfo> motherChangeList;
        /**
         * Self-check questions; MomBabyData wraps single entries of this list and of
         * motherChangeList.
         */
        private List<MotherSelfCheckInfo> bMotherSelfChecks;

        public String getChangeId() {
            return changeId;
        }

        public String getImg() {
            return img;
        }

        public List<QuestionKeywordData> getKeyWordList() {
            return keyWordList;
        }

        public List<MotherChangeInfo> getMotherChangeList() {
            return motherChangeList;
        }

        public List<MotherSelfCheckInfo> getbMotherSelfChecks() {
            return bMotherSelfChecks;
        }

        public void setChangeId(String changeId) {
            this.changeId = changeId;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setKeyWordList(List<QuestionKeywordData> keyWordList) {
            this.keyWordList = keyWordList;
        }

        public void setMotherChangeList(List<MotherChangeInfo> motherChangeList) {
            this.motherChangeList = motherChangeList;
        }

        public void setbMotherSelfChecks(List<MotherSelfCheckInfo> bMotherSelfChecks) {
            this.bMotherSelfChecks = bMotherSelfChecks;
        }
    }


}
