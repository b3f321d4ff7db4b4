/*
 * Describes a request for one user's answer results for a single question type over a month range,
 * along with the nested classes its reply is read into. The four constructor values are kept as
 * private fields, and the address is a fixed path under the evaluation base. The reply holds a
 * CpResult, which splits Content entries into yes, no and unknow lists, where each Content can
 * carry myGame entries, plus a list of CpReads. A reply counts as empty only when no CpResult came
 * back, whatever the reads list holds.
 */
package com.garritro.babyhealth.api.evaluation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 查询用户当前类型答题结果接口
 */
public class FindUserQuestionResultByType extends APIBaseRequest<FindUserQuestionResultByType.ResultByTypeResponse> {

    /**
     * One question with its title, description, the answer given and the games attached to it;
     * question_id and id are separate ints.
     */
    public class Content {
        private String answer;
        private String description;
        private int id;
        private List<myGame> game;
        private int question_id;
        private String title;

        public String getAnswer() {
            return answer;
        }
        public String getDescription() {
            return description;
        }
        public int getId() {
            return id;
        }
        public int getQuestion_id() {
            return question_id;
        }
        public String getTitle() {
            return title;
        }
        public List<myGame> getGame() {
            return game;
        }
    }

    /**
     * A game entry attached to a question; startMonth and endMonth are plain ints with no check
     * that start comes before end.
     */
    public class myGame{
        private String content;
        private int endMonth;
        private int gameId;
        private String scene;
        private int startMonth;
        private String title;
        private String type;
        public String getContent() {
            return content;
        }
        public String getScene() {
            return scene;
        }
        public String getTitle() {
            return title;
        }
        public String getType() {
            return type;
        }

        public int getEndMonth() {
            return endMonth;
        }

        public int getStartMonth() {
            return startMonth;
        }

        public int getGameId() {
            return gameId;
        }
    }

    /**
     * Result status and text, with the Content entries grouped into three lists by answer: yes, no
     * and unknow. Any list may be null if it was not filled.
     */
    public class CpResult{
        private String cpResultStatus;
        private String cpResultText;
        private List<Content> no;
        private List<Content> unknow;
        private List<Content> yes;
        public String getCpResultStatus() {
            return cpResultStatus;
        }
        public String getCpResultText() {
            return cpResultText;
        }
        public List<Content> getNo() {
            return no;
        }
        public List<Content> getUnknow() {
            return unknow;
        }
        public List<Content> getYes() {
            return yes;
        }
    }

    /**
     * A suggested reading that points to a knowledge entry through knowledgeId, with its title,
     * summary and small image.
     */
    public class CpReads{
        private int knowledgeId;
        private String knowlegeTitle;
        private String paperInfo;
        private String smallImg;
        public int getKnowledgeId() {
            return knowledgeId;
        }
        public String getKnowlegeTitle() {
            return knowlegeTitle;
        }
        public String getPaperInfo() {
            return paperInfo;
        }
        public String getSmallImg() {
            return smallImg;
        }
    }

    /**
     * Static, unlike the other nested classes, so it can be created without an outer request
     * instance; the inner classes above each need one.
     */
    public static class ResultByTypeResponse extends BaseResponseData {
        private CpResult cpResult;
        private List<CpReads> cpReads;
        public CpResult getCpResult() {
            return cpResult;
        }
        public List<CpReads> getCpReads() {
            return cpReads;
        }

        /**
         * Only cpResult decides this: a reply with reads but no cpResult is empty, while one whose
         * cpResult has three empty lists is not.
         */
        @Override
        public boolean isEmpty() {
            return cpResult==null;
        }
    }

    private int endMonth;
    private int startMonth;
    private int typeId;
    private int userId;

    /**
     * endMonth comes before startMonth in the parameter list; all four values are stored as given
     * with no range check.
     */
    public FindUserQuestionResultByType(int endMonth, int startMonth, int typeId, int userId) {
        this.endMonth = endMonth;
        this.startMonth = startMonth;
        this.typeId = typeId;
        this.userId = userId;
    }


    /**
     * Fixed path under the evaluation base; none of the request fields are part of the address.
     */
    @Override
    public String getUrl() {
        return APIConfig.EVALUATION_BASE + "/v65/cpUserQuestionResult/findUserQuestionResultByType";
    }
}
