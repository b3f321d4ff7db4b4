/*
 * Runs the quiz for one course chapter and returns its question list to the launching fragment.
 * The first OK press grades the answers locally, marks each question right or wrong, and submits
 * them with AddCourseChapterTestAnswer. The `allCorrect` and `needsReset` flags set by that
 * grading and by the server reply choose what the next OK press does: advance to the next chapter,
 * or clear every answer for another attempt. On `finish` the question statuses are cleared and the
 * list goes back as the activity result.
 */
package com.garritro.babyhealth.biz.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GoInCourse;
import com.garritro.babyhealth.api.bcoursechapter.AddCourseChapterTestAnswer;
import com.garritro.babyhealth.biz.course.util.CourseUtil;
import com.garritro.babyhealth.biz.events.CourseEvent;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 课时页测试
 */
public class CourseChapterTestActivity extends CoursePreTestActivity {

    /**
     * Key for the question list in both the launch intent and the result intent, so callers read
     * their result with the same constant.
     */
    public static final String testListExtra = "CourseTestList";

    private static final String tag = CourseChapterTestActivity.class.getSimpleName();

    private static final String courseInfoExtra = "CourseInfo";
    private static final String chapterInfoExtra = "ChapterInfo";

    private FindCourse.ChapterInfo chapterInfo;
    protected FindCourse.FindCourseResponseData findCourseResponseData = null;
    protected AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData answerResponseData = null;

    /**
     * True only after a grading pass in which every question's selected option is right and the
     * server reply succeeded; it makes the next OK press advance instead of re-grading.
     */
    private boolean allCorrect = false;

    /**
     * Set when the server reports a not-all-correct attempt; the next OK press, or `finish`, then
     * clears the selections.
     */
    private boolean needsReset = false;
    
    /**
     * Any failure while building or launching the intent is printed and swallowed, so the caller
     * gets no result in that case.
     */
    public static void startForResult(BaseFragment fragment, int requestCode, GoInCourse.QuestionList questionList, FindCourse.FindCourseResponseData findCourseResponseData, FindCourse.ChapterInfo chapterInfo) {
        try {
            Intent intent = new Intent(fragment.getActivity(), CourseChapterTestActivity.class);
            intent.putExtra(testListExtra, questionList);
            intent.putExtra("findcourseres", findCourseResponseData);
            intent.putExtra(chapterInfoExtra, chapterInfo);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every option's selection and every question's status, then drops the reset flag so
     * the next OK press grades afresh; questions with no options only have their status cleared.
     */
    private void resetAnswers() {
        List<GoInCourse.QuestionInfo> questionInfoList = questionList.getQuestions();
        if (Util.getCount(questionInfoList) > 0) {
            for (GoInCourse.QuestionInfo questionInfo : questionInfoList) {
                List<GoInCourse.QuestionItemInfo> itemInfoList = questionInfo.getCs();
                if (Util.getCount(itemInfoList) > 0) {
                    for (GoInCourse.QuestionItemInfo itemInfo : itemInfoList) {
                        itemInfo.setSelected(false);
                    }
                }
                questionInfo.setStatusNone();
            }
        }
        needsReset = false;
    }
    
    @Override
    public void finish() {
        // Selections are wiped only for an attempt the server reported as not all correct, so
        // after a correct or unsubmitted attempt the caller gets the chosen options back.
        if (needsReset) {
            resetAnswers();
        }

        // Right/wrong marks are always cleared before the list is returned, whatever the reset
        // flag was.
        List<GoInCourse.QuestionInfo> questionInfoList = questionList.getQuestions();
        if (Util.getCount(questionInfoList) > 0) {
            for (GoInCourse.QuestionInfo questionInfo : questionInfoList) {
                questionInfo.setStatusNone();
            }
        }
        Intent dataIntent = new Intent();
        dataIntent.putExtra(testListExtra, questionList);
        setResult(Activity.RESULT_OK, dataIntent);
        super.finish();
    }

    @Override
    protected String getQuotationText() {
        if (questionList != null) {
            return questionList.getTitle();
        }
        return "";
    }

    @Override
    protected String getPerorationText() {
        return "";
    }

    @Override
    protected void initContentViews() {
        super.initContentViews();

        if (chapterInfo != null) {
            if (linkView != null) {
                linkView.setText("" + chapterInfo.getTitle());
            }
        }

        // The footer closes the quiz through `finish`, so its click also returns the result.
        if (footerView != null) {
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    finish();
                }
            });
        }
    }

    @Override
    public void okOnClick(View v) {
        // Ignores a rapid second tap so one attempt is not graded or submitted twice.
        if (ButtonClickUtil.isFastDoubleClick(v)){
            return;
        }

        LogUtil.i(tag, "" + allCorrect + "] findCourseResponseData[" + findCourseResponseData + "]");
        // Three states in order: all correct (advance), flagged for reset (retry), otherwise grade
        // the current selections.
        if (allCorrect) {
            StatisticsUtil.onEvent(mContext, "note", "课时进行页完成按钮点击");

            // 全部答对取下一课时
            if (!CourseUtil.processNextChapter(mContext, chapterInfo, findCourseResponseData, answerResponseData)) {
                finish();
            } else {
                StatisticsUtil.onEvent(mContext, "subject", "知识课时进入下一课时按钮点击");
            }
        } else if (needsReset) {
            // 重置
            resetAnswers();
            // Re-enables answering and restores the pre-submission layout, undoing what the
            // success callback hid and disabled.
            adapter.setAnswerEnabled(true);
            adapter.notifyDataSetChanged();
            okButton.setText("");
            answerSelectListener.onAnswerSelected();
            resultLayout.setVisibility(View.GONE);
            listView.smoothScrollToPosition(0);
            hintView.setVisibility(View.VISIBLE);
            linkView.setVisibility(View.VISIBLE);
            leftButton.setBackgroundResource(R.drawable.actionbar_back);
        } else if (questionList != null) {
            leftButton.setBackgroundResource(R.drawable.selector_close_record);

            // A question counts as answered when any of its options is selected; the inner loop
            // stops at the first selected option, and questions without options count as
            // unanswered.
            List<GoInCourse.QuestionInfo> questionInfoList = questionList.getQuestions();
            int questionCount = Util.getCount(questionInfoList);
            int answerCount = 0;
            if (questionCount > 0) {
                for (GoInCourse.QuestionInfo questionInfo : questionInfoList) {
                    List<GoInCourse.QuestionItemInfo> itemInfoList = questionInfo.getCs();
                    if (Util.getCount(itemInfoList) > 0) {
                        for (GoInCourse.QuestionItemInfo itemInfo : itemInfoList) {
                            if (itemInfo.isSelected()) {
                                answerCount++;
                                break;
                            }
                        }
                    }
                }
            }
            // Grading starts only when every question is answered; with zero questions the toast
            // below reports "0".
            if (answerCount == questionCount && questionCount > 0) {
                allCorrect = true;
                String answerString = "";
                int rightCount = 0;
                // For each question the options are scanned until the selected one. An unselected
                // right option seen before it marks the question wrong: options A (right,
                // unselected) and B (selected, wrong) give wrong at A and again at B. Only the
                // selected option is appended to the answer string.
                for (GoInCourse.QuestionInfo questionInfo : questionInfoList) {
                    List<GoInCourse.QuestionItemInfo> itemInfoList = questionInfo.getCs();
                    if (Util.getCount(itemInfoList) > 0) {
                        for (GoInCourse.QuestionItemInfo itemInfo : itemInfoList) {
                            if (itemInfo.isSelected()) {
                                if (itemInfo.isRight()) {
                                    rightCount++;
                                    questionInfo.setStatusRight();
                                } else {
                                    allCorrect = false;
                                    questionInfo.setStatusWrong();
                                }

                                answerString += ("{oids:\"" + itemInfo.getAnswerid() + "\",score:" + itemInfo.getScore() + "" + questionInfo.getQid() + "},");
                                break;
                            } else if (itemInfo.isRight()) {
                                questionInfo.setStatusWrong();
                                allCorrect = false;
                            }
                        }
                    }
                }

                // Drops the trailing comma and appends "]"; the string is never empty here because
                // every question has a selected option.
                answerString = answerString.substring(0, answerString.length() - 1) + "]";
                LogUtil.i(tag, "okOnClick rightCount[" + rightCount + "] answerString[" + answerString + "]");
                adapter.notifyDataSetChanged();
                final int tmpRightCount = rightCount;
                final String answerStr = answerString;
                // Sends chapter id with a score of 0 and the local all-correct flag; the final
                // course test passes chapter 0 and a summed score instead.
                new AddCourseChapterTestAnswer(answerStr, courseInfo.getId(), chapterInfo.getId(), 0, questionList.getTid(), allCorrect).request(mContext, new APIBase.ResponseListener<AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData>() {

                    @Override
                    public void onSuccess(AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData data, String url, String cacheKey, String json, boolean isSuccess) {
                        // A failed or empty reply clears the flag, so the next OK press grades
                        // again rather than advancing.
                        if (!isSuccess || data == null) {
                            allCorrect = false;
                            return;
                        }

                        answerResponseData = data;
                        resultLayout.setVisibility(View.VISIBLE);
                        hintView.setVisibility(View.GONE);
                        linkView.setVisibility(View.GONE);
                        // Reads the flag at reply time; it was set by the grading pass above.
                        if (isAllCorrect()) {
                            // With no next chapter in the reply the button names the finished
                            // course, falling back to an empty name when the test title is
                            // missing.
                            if (data.getNextChapterInfo() == null) {
                                String courseName = "";
                                if (findCourseResponseData != null && findCourseResponseData.getTest() != null && findCourseResponseData.getTest().getTitle() != null) {
                                    courseName = findCourseResponseData.getTest().getTitle();
                                }

                                okButton.setText(Util.getFormatString(mContext.getResources().getString(R.string.course_finished), courseName));
                            } else {
                                okButton.setText(R.string.course_next);
                            }

                            resultPercentView.setText("100");
                            resultHintView.setText("太棒啦！ 全都答对了");

                            // 统计课时完成数据
                            if (courseInfo != null && getChapterInfo() != null) {
                                StatisticsUtil.onGioCourseKnowledgeFinishEvent(courseInfo.getId(), getChapterInfo().getId());
                            }

                            AddCourseChapterTestAnswer.NextChapterInfo nextChapterInfo = data.getNextChapterInfo();
                            if (nextChapterInfo != null && courseInfo != null) {
                                CourseEvent courseEvent = new CourseEvent(courseInfo.getId(), 2);
                                int periodIndex = nextChapterInfo.getPeriodIndex();
                                int dayIndex = nextChapterInfo.getDayIndex();
                                // When the next chapter's period index is 1 the day index is
                                // lowered by one before posting: period 1, day 4 posts day 3.
                                if (periodIndex == 1) {
                                    dayIndex -= 1;
                                }
                                courseEvent.setDayIndex(dayIndex);
                                EventBusUtil.post(courseEvent);
                            }

                            BroadcastUtil.sendChapterTestFinish(mContext, getChapterInfo(), data.getSendageinfo());
                        } else {
                            if (Util.getCount(questionInfoList) > 0) {
                                // Percentage of right answers: 2 right of 3 gives 2*100.0f/3 ≈
                                // 66.67 before the formatting helpers, called with 1, shape it.
                                resultPercentView.setText(Util.getFloatValueExceptZero(Util.formatFloatStripTailingZeros(tmpRightCount * 100.0f / Util.getCount(questionInfoList), 1)));
                            }
                            resultHintView.setText("没有全对哦，再检查一遍吧~");
                            // Arms the reset path and clears the button text, so the next OK press
                            // clears the answers.
                            needsReset = true;
                            okButton.setText("");
                        }
                        // After any successful reply the options are locked until a reset.
                        adapter.setAnswerEnabled(false);

                        // ListView滚回到顶部
                        listView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPosition(0);
                            }
                        }, 100);
                    }

                    @Override
                    public void onFailure(int statusCode, String responseString) {
                        // A non-exception failure only clears the flag, so the next press
                        // re-grades.
                        allCorrect = false;
                    }

                    @Override
                    public void onFailureWithException(String url, Exception e) {
                        ResponseErrorNotifier.notifyError(this, url, e);
                    }
                });
            } else {
                ToastUtil.show(mContext, "" + (questionCount - answerCount) + "道题没有回答哦~");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before `super.onCreate` so the fields are already set before any
        // base-class setup runs; the course data key matches the literal used in `startForResult`.
        chapterInfo = (FindCourse.ChapterInfo) getIntent().getSerializableExtra(chapterInfoExtra);

        findCourseResponseData = (FindCourse.FindCourseResponseData) getIntent().getSerializableExtra("findcourseres");

        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getTitleString() {
        return "";
    }

    @Override
    protected boolean showIntroDialog() {
        return false;
    }

    @Override
    protected boolean showBackDialog() {
        return false;
    }

    @Override
    protected boolean shouldShowCloseButton() {
        return false;
    }

    @Override
    protected boolean shouldShowLink() {
        return true;
    }

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    FindCourse.ChapterInfo getChapterInfo() {
        return chapterInfo;
    }

    boolean isAllCorrect() {
        return allCorrect;
    }

}
