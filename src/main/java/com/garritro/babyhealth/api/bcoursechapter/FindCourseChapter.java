/*
 * Requests one course chapter by id: getUrl names the endpoint, and FindCourseChapterResponseData
 * carries the chapter content, access flags, an optional task question and an optional test id.
 * TaskQuestionList reuses GoInCourse.QuestionItemInfo for its choices and builds a feedback text
 * from the ones that are selected. The response also has setters that let the caller change the
 * finish, VIP, task and path state after it arrives. The isvip field is shared by bindPhone,
 * setVip, isBindPhone and isVip.
 */
package com.garritro.babyhealth.api.bcoursechapter;

import android.text.TextUtils;

import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GoInCourse;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 课程章节详情
 */
public class FindCourseChapter extends APIBaseRequest<FindCourseChapter.FindCourseChapterResponseData> {

    private boolean needSourceCode = true;
    private int cpid;

    public FindCourseChapter(int cpid) {
        this.cpid = cpid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_BASE + "/findChapterById";
    }

    /**
     * Question of a sudden task, with its choices; only the question text can change after
     * creation.
     */
    public class TaskQuestionList implements Serializable {
        private List<GoInCourse.QuestionItemInfo> choses;
        private int good_score;
        private String good_text;
        private String nopass_text;
        private String pass_text;
        private int qid;
        private String question;
        private int score;

        public List<GoInCourse.QuestionItemInfo> getChoses() {
            return choses;
        }

        public int getGood_score() {
            return good_score;
        }

        public String getGood_text() {
            return good_text;
        }

        public String getNopass_text() {
            return nopass_text;
        }

        public String getPass_text() {
            return pass_text;
        }

        public int getQid() {
            return qid;
        }

        public String getQuestion() {
            return question;
        }

        public int getScore() {
            return score;
        }

        /**
         * 把答案生成String显示，答错显示错误文案，答对显示正确文案
         */
        public String getTaskResult() {
            // Each selected choice adds its pass_text and each unselected choice adds its
            // nopass_text, followed by a newline; empty texts are skipped. The loop runs only when
            // Util.getCount reports at least one choice.
            String answer = "";
            List<GoInCourse.QuestionItemInfo> choses = getChoses();
            if (Util.getCount(choses) > 0) {
                for (GoInCourse.QuestionItemInfo item : choses) {
                    if (item.isSelected()) {
                        if (!TextUtils.isEmpty(item.getPass_text()))
                            answer += item.getPass_text() + "\n";
                    } else if (!TextUtils.isEmpty(item.getNopass_text()))
                        answer += item.getNopass_text() + "\n";
                }
            }
            // Drops the final newline. A selected choice with pass_text "Yes" and an unselected
            // one with nopass_text "No" give "Yes\nNo\n", which is returned as "Yes\nNo". With
            // nothing added, the result is the empty string.
            if (answer.length() > 0) {
                answer = answer.substring(0, answer.length() - 1);
            }
            return answer;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }

    public class FindCourseChapterResponseData extends BaseResponseData implements Serializable {

        private FindCourse.ChapterInfo bcp;
        private String h5Path;
        private int hasfinish;
        private int hastest;
        private int isAllow;
        private int ischarge;
        private int islock;
        private int isvip;
        //章节问题、答案（突发任务才有）
        private TaskQuestionList question;
        //领取到奖励金，领取到x元 （奖励金任务才有）
        private String sendageinfo;
        //如果要做测验，返回testid；当前有做课程测验才有；有课程测验的话，需要在结束的时候调用提交测试接口
        private int testid;
        private String vipurl;

        /**
         * Sets isvip to 1, after which isBindPhone and isVip both return true.
         */
        public void bindPhone() {
            isvip = 1;
        }

        public FindCourse.ChapterInfo getBcp() {
            return bcp;
        }

        public String getH5Path() {
            return h5Path;
        }

        public TaskQuestionList getQuestion() {
            return question;
        }

        public String getSendageinfo() {
            return sendageinfo;
        }

        public int getTestid() {
            return testid;
        }

        public String getVipUrl() {
            return vipurl;
        }

        public boolean isAllow() {
            return 1 == isAllow;
        }

        public boolean isBindPhone() {
            return 1 == isvip;
        }

        public boolean isCharge() {
            return 1 == ischarge;
        }

        /**
         * The response counts as empty exactly when the chapter bcp is missing.
         */
        @Override
        public boolean isEmpty() {
            return null == bcp;
        }

        public boolean isFinish() {
            return 1 == hasfinish;
        }

        public boolean isLock() {
            return 1 == islock;
        }

        public boolean isNeedTest() {
            return 1 == hastest;
        }

        public boolean isVip() {
            return 1 == isvip || 2 == isvip;
        }

        public void setH5Path(String h5Path) {
            this.h5Path = h5Path;
        }

        /**
         * Stored as 1 or 0, so isFinish reads it back with its comparison against 1.
         */
        public void setIsFinish(boolean finish) {
            this.hasfinish = finish ? 1 : 0;
        }

        public void setSendageinfo(String sendageinfo) {
            this.sendageinfo = sendageinfo;
        }

        public void setTaskQuestion(TaskQuestionList taskQuestion) {
            question = taskQuestion;
        }

        /**
         * true keeps an existing 1 and otherwise writes 2, so a phone-bound user stays bound while
         * any other user becomes VIP only. false writes 0, which clears both isVip and
         * isBindPhone. Example: starting from 0, setVip(true) gives 2, so isVip is true and
         * isBindPhone is false.
         */
        public void setVip(boolean isVip) {
            if (isVip) {
                if (1 != isvip) {
                    isvip = 2;
                }
            } else {
                isvip = 0;
            }
        }
    }

}
