/*
 * Runs the final test for a whole course. After the optional intro dialog, OK checks that every
 * question has a selected option. It then sums their scores and submits them with
 * AddCourseChapterTestAnswer. A successful reply broadcasts the finish, posts a course event and
 * opens CourseFinishTestResultActivity with the server's result before closing. Nothing is graded
 * locally as right or wrong.
 */
package com.garritro.babyhealth.biz.course;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GoInCourse;
import com.garritro.babyhealth.api.bcoursechapter.AddCourseChapterTestAnswer;
import com.garritro.babyhealth.biz.events.CourseEvent;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 课程完成测试
 */
public class CourseFinishTestActivity extends CoursePreTestActivity {

    private static final String tag = CourseFinishTestActivity.class.getSimpleName();

    /**
     * Same string as CourseChapterTestActivity's list key, so both launchers store the question
     * list under one key.
     */
    private static final String testListExtra = "CourseTestList";
    private static final String showHintDialogExtra = "ShowHintDialog";

    /**
     * Defaults to showing the intro dialog; `onCreate` keeps that default when the launch extra is
     * missing.
     */
    private boolean showHintDialog = true;
    
    public static void start(Context context, GoInCourse.QuestionList questionList, FindCourse.FindCourseResponseData findCourseResponseData, boolean showHintDialog) {
        Intent intent = new Intent(context, CourseFinishTestActivity.class);
        intent.putExtra(testListExtra, questionList);
        intent.putExtra("findcourseres", findCourseResponseData);
        intent.putExtra(showHintDialogExtra, showHintDialog);
        context.startActivity(intent);
    }

    @Override
    protected String getQuotationText() {
        if (questionList != null) {
            return questionList.getAfter_quotation();
        }
        return "";
    }

    @Override
    protected String getPerorationText() {
        if (questionList != null) {
            return questionList.getAfter_peroration();
        }
        return "";
    }

    @Override
    public void okOnClick(View v) {
        if (questionList != null) {
            List<GoInCourse.QuestionInfo> questionInfoList = questionList.getQuestions();
            int questionCount = Util.getCount(questionInfoList);
            int answerCount = 0;
            int score = 0;
            String answerString = "";
            if (questionCount > 0) {
                // Per question only the first selected option counts: its score is added and it is
                // appended to the answer string. Selected options scoring 2, 3 and 5 give a total
                // of 10.
                for (GoInCourse.QuestionInfo questionInfo : questionInfoList) {
                    List<GoInCourse.QuestionItemInfo> itemInfoList = questionInfo.getCs();
                    if (Util.getCount(itemInfoList) > 0) {
                        for (GoInCourse.QuestionItemInfo itemInfo : itemInfoList) {
                            if (itemInfo.isSelected()) {
                                score += itemInfo.getScore();
                                answerString += ("{oids:\"" + itemInfo.getAnswerid() + "\",score:" + itemInfo.getScore() + "" + questionInfo.getQid() + "},");
                                answerCount++;
                                break;
                            }
                        }
                    }
                }
            }
            // Every question must have a selected option before submitting; otherwise the toast
            // reports how many remain, such as 5 questions with 3 answered giving "2".
            if (answerCount == questionCount) {
                // Removes the trailing comma and closes the list with "]".
                answerString = answerString.substring(0, answerString.length() - 1) + "]";
                LogUtil.i(tag, "okOnClick score[" + score + "] answerString[" + answerString + "]");
                // Sends chapter id 0, the summed score and a fixed true flag, unlike the chapter
                // test, which sends its chapter id, score 0 and its own all-correct result.
                new AddCourseChapterTestAnswer(answerString, courseInfo.getId(), 0, score, questionList.getTid(), true).request(mContext, new APIBase.ResponseListener<AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData>() {

                    @Override
                    public void onSuccess(AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData data, String url, String cacheKey, String json, boolean isSuccess) {
                        // An unsuccessful or empty reply does nothing, so the user stays on the
                        // test and can press OK again.
                        if (!isSuccess || data == null) {
                            return;
                        }

                        BroadcastUtil.sendCourseTestFinish(mContext, courseInfo.getId());
                        EventBusUtil.post(new CourseEvent(courseInfo.getId(), 3));

                        String courseName = "";
                        if (questionList != null) {
                            courseName = questionList.getTitle();
                        }
                        // The course title for the result screen comes from the question list;
                        // `data.getTrt()` carries the server's result there.
                        CourseFinishTestResultActivity.start(mContext, false, data.getTrt(), courseInfo, courseName);
                        // Closes the test so going back from the result screen does not return to
                        // it.
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, String responseString) {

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
        // Read before `super.onCreate` so `showIntroDialog` sees the launch value.
        showHintDialog = getIntent().getBooleanExtra(showHintDialogExtra, true);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean showIntroDialog() {
        if (showHintDialog) {
            // The content views are built from the dialog's cancel listener, so the test body
            // appears only after the dialog is cancelled.
            DialogUtil.showCustomAlertDialog(mContext, "经过了这些天的学习，看看通过整套课程后的情况如何吧~", null, null, null, null, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    initContentViews();
                }
            });
            // Both branches return the flag, so the caller learns whether the dialog was shown.
            return showHintDialog;
        }
        return showHintDialog;
    }

    @Override
    public Object getTitleString() {
        return "";
    }
}
