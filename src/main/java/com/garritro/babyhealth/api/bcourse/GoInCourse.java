/*
 * Describes the course detail request for one course id: getUrl appends a fixed path to
 * APIConfig.COURSE_BASE, and GoInCourseResponseData bundles the course, its chapters, its test and
 * purchase data. The test is a QuestionList of QuestionInfo entries, each holding QuestionItemInfo
 * choices, and the chapter and chapter-test requests reuse these question classes. Server flags
 * are kept as ints and read through boolean methods that compare against 1, or against 1 and 2.
 * The selection and result-status fields are local state that the screen changes through setters.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.api.vipuser.VipButtonInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */
public class GoInCourse extends APIBaseRequest<GoInCourse.GoInCourseResponseData> {

    /**
     * Course id fixed at construction; there is no setter.
     */
    private int cid;

    public GoInCourse(int cid) {
        this.cid = cid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_BASE + "/goincourse";
    }

    /**
     * One answer choice of a question; only ischose can change after creation, through
     * setSelected.
     */
    public class QuestionItemInfo implements Serializable {
        private String answer;
        private int answerid;
        private int isright;
        private String nopass_text;
        private String pass_text;
        private String remark;
        private int score;
        private int type;

        // 0:无; 1:选中
        private int ischose = 0;

        public String getAnswer() {
            return answer;
        }

        public int getAnswerid() {
            return answerid;
        }

        public String getNopass_text() {
            return nopass_text;
        }

        public String getPass_text() {
            return pass_text;
        }

        public String getRemark() {
            return remark;
        }

        public int getScore() {
            return score;
        }

        /**
         * Only the exact value 1 counts; 0 or any other number reads as false, and isSelected and
         * isTFNG follow the same rule.
         */
        public boolean isRight() {
            return 1 == isright;
        }

        public boolean isSelected() {
            return 1 == ischose;
        }

        public boolean isTFNG() {
            return 1 == type;
        }

        /**
         * Stores the choice as 1 or 0, so isSelected reads it back with the same comparison
         * against 1.
         */
        public void setSelected(boolean choose) {
            if (choose)
                ischose = 1;
            else
                ischose = 0;
        }
    }

    /**
     * One test question with its choices in cs; the result status is kept apart from the server
     * fields and starts at 0.
     */
    public class QuestionInfo implements Serializable {
        private String aft_ids;
        private int aft_score;
        private List<QuestionItemInfo> cs;
        private String eq_text;
        private String ge_text;
        private String le_text;
        private String pre_ids;
        private int pre_score;
        private int qid;
        private String question;
        private int test_id;
        private int type;
        private int uctqid;

        // 0:无; 1:正确; 2:错误
        @OmittedAnnotation
        private int mResultStatus = 0;

        public String getAft_ids() {
            return aft_ids;
        }

        public int getAft_score() {
            return aft_score;
        }

        public List<QuestionItemInfo> getCs() {
            return cs;
        }

        public String getEq_text() {
            return eq_text;
        }

        public String getGe_text() {
            return ge_text;
        }

        public String getLe_text() {
            return le_text;
        }

        public String getPre_ids() {
            return pre_ids;
        }

        public int getPre_score() {
            return pre_score;
        }

        public int getQid() {
            return qid;
        }

        public String getQuestion() {
            return question;
        }

        public int getTest_id() {
            return test_id;
        }

        public int getType() {
            return type;
        }

        public int getUctqid() {
            return uctqid;
        }

        /**
         * The three setters and the two show methods share mResultStatus. After setStatusWrong,
         * showStatusWrong is true and showStatusRight false; after setStatusNone both are false.
         */
        public void setStatusNone() {
            mResultStatus = 0;
        }

        public void setStatusRight() {
            mResultStatus = 1;
        }

        public void setStatusWrong() {
            mResultStatus = 2;
        }

        public boolean showStatusRight() {
            return 1 == mResultStatus;
        }

        public boolean showStatusWrong() {
            return 2 == mResultStatus;
        }
    }

    /**
     * A whole test with its score thresholds, texts and questions; only isOver turns a flag into a
     * boolean.
     */
    public class QuestionList implements Serializable {
        private String after_nopass_text;
        private String after_pass_text;
        private String after_peroration;
        private String after_quotation;
        private int after_score_line;
        private int course_id;
        private String eq_text;
        private String ge_text;
        private int good_score;
        private String good_text;
        private int isover;
        private String le_text;
        private String nopass_text;
        private int pass_score;
        private String pass_text;
        private String peroration;
        private List<QuestionInfo> questions;
        private String quotation;
        private int score;
        private int score_aft;
        private int score_pre;
        private int tid;
        private String title;
        private int uctid;

        public String getAfter_nopass_text() {
            return after_nopass_text;
        }

        public String getAfter_pass_text() {
            return after_pass_text;
        }

        public String getAfter_peroration() {
            return after_peroration;
        }

        public String getAfter_quotation() {
            return after_quotation;
        }

        public int getAfter_score_line() {
            return after_score_line;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getEq_text() {
            return eq_text;
        }

        public String getGe_text() {
            return ge_text;
        }

        public int getGood_score() {
            return good_score;
        }

        public String getGood_text() {
            return good_text;
        }

        public String getLe_text() {
            return le_text;
        }

        public String getNopass_text() {
            return nopass_text;
        }

        public int getPass_score() {
            return pass_score;
        }

        public String getPass_text() {
            return pass_text;
        }

        public String getPeroration() {
            return peroration;
        }

        public List<QuestionInfo> getQuestions() {
            return questions;
        }

        public String getQuotation() {
            return quotation;
        }

        public int getScore() {
            return score;
        }

        public int getScore_aft() {
            return score_aft;
        }

        public int getScore_pre() {
            return score_pre;
        }

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public int getUctid() {
            return uctid;
        }

        public boolean isOver() {
            return 1 == isover;
        }
    }

    /**
     * Course detail payload; getBc and getBcces return types from GetAllCourses and FindCourse,
     * and getBt returns the test modelled by QuestionList.
     */
    public class GoInCourseResponseData extends BaseResponseData implements Serializable {

        private int abTest;
        private GetAllCourses.CourseInfo bc;
        private List<FindCourse.ChapterList> bcces;
        private QuestionList bt;
        private FindCourse.CourseStatus buc;
        private int isAllow;
        private int ispretest;
        private int isvip;
        private int payTest;
        private ComposeBuyInfo userBuyInfo;
        private VipButtonInfo vipButton;
        private String vipurl;

        public int getAbTest() {
            return abTest;
        }

        public GetAllCourses.CourseInfo getBc() {
            return bc;
        }

        public List<FindCourse.ChapterList> getBcces() {
            return bcces;
        }

        public QuestionList getBt() {
            return bt;
        }

        /**
         * Not a plain getter: each call overwrites payTest from vipButton, so any value already
         * held in payTest is replaced. With a null vipButton the result is 0; otherwise it is
         * whatever getVipPayExchangeSwitch returns.
         */
        public int getPayTest() {
            payTest = null == vipButton ? 0 : vipButton.getVipPayExchangeSwitch();
            return payTest;
        }

        public ComposeBuyInfo getUserBuyInfo() {
            return userBuyInfo;
        }

        public VipButtonInfo getVipButton() {
            return vipButton;
        }

        public String getVipUrl() {
            return vipurl;
        }

        public boolean isAllow() {
            return 1 == isAllow;
        }

        /**
         * isBindPhone and isVip read the same isvip field: 1 makes both true, 2 makes only isVip
         * true, and 0 makes both false.
         */
        public boolean isBindPhone() {
            return 1 == isvip;
        }

        public boolean isVip() {
            return 1 == isvip || 2 == isvip;
        }

        public boolean needPreTest() {
            return 1 == ispretest;
        }
    }
}
