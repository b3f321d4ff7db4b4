/*
 * Shows a course's pre-test or post-test questionnaire, built from the question list and course
 * data passed in the intent. onCreate first shows an intro dialog. Cancelling that dialog runs
 * initContentViews, which wraps the question adapter in a header (the quotation) and a footer (an
 * optional link and the closing text). Each answer selection re-checks whether every question has
 * a chosen item and enables the OK button to match. OK totals the scores and builds the answer
 * string, then shows a pass or fail dialog; either dialog's join action calls beginCourse, which
 * submits the answers and, on success, opens the course detail and closes this page. Subclasses
 * can change the title, texts, link, close button and intro behaviour through the protected hooks.
 */
package com.garritro.babyhealth.biz.course;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.BeginCourse;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.bcourse.GoInCourse;
import com.garritro.babyhealth.biz.course.adapter.CoursePreTestAdapter;
import com.garritro.babyhealth.biz.course.util.CourseUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 课程「前测」、「后测」内容页
 *
 */
public class CoursePreTestActivity extends BaseActivity {

    /**
     * Log tag used when okOnClick logs the computed score and answer string.
     */
    private static final String TAG = "CoursePreTestActivity";

    /**
     * Intent key shared by start() and onCreate for the question list; the course data uses the
     * literal key "findcourseres" in both places, so the two must change together.
     */
    private static final String EXTRA_COURSE_TEST_LIST = "CourseTestList";

    protected ListView listView = null;

    protected Button okButton = null;

    /**
     * Header views are inflated in initContentViews, and only when questionList is non-null.
     */
    protected View headerView = null;
    protected TextView hintView = null;
    protected View resultLayout = null;
    protected TextView resultPercentView = null;
    protected TextView resultHintView = null;

    /**
     * Footer views, inflated together with the header.
     */
    protected View footerView = null;
    protected TextView linkView = null;
    protected TextView perorationView = null;

    /**
     * Read back from the intent in onCreate; while null, initContentViews builds no list and
     * okOnClick and beginCourse do nothing.
     */
    protected GoInCourse.QuestionList questionList = null;

    /**
     * 前测、后测返回按钮
     */
    protected Button leftButton = null;

    /**
     * 前测答案选择回调
     */
    protected CoursePreTestAdapter.OnAnswerSelectListener answerSelectListener = null;

    /**
     * Derived from findCourseData through CourseUtil in onCreate and may be null; beginCourse then
     * skips the start statistic but still broadcasts it.
     */
    protected GetAllCourses.CourseInfo courseInfo;

    protected FindCourse.FindCourseResponseData findCourseData = null;

    /**
     * onCreate reads both extras back with getSerializableExtra under the same keys.
     */
    public static void start(Context context, GoInCourse.QuestionList questionList, FindCourse.FindCourseResponseData findCourseData) {
        Intent intent = new Intent(context, CoursePreTestActivity.class);
        intent.putExtra(EXTRA_COURSE_TEST_LIST, questionList);
        intent.putExtra("findcourseres", findCourseData);
        context.startActivity(intent);
    }

    /**
     * Created in initContentViews over questionList's questions.
     */
    protected CoursePreTestAdapter adapter = null;

    /**
     * Submits the answer string, course id, score and tid. Only a response with succ true records
     * the start statistic, opens the course detail and finishes this page. A false succ or a plain
     * failure leaves the page open and shows nothing.
     */
    private void beginCourse(int score, String answerString) {
        if (questionList != null) {
            BeginCourse beginCourse = new BeginCourse(answerString, questionList.getCourse_id(), score, questionList.getTid());
            beginCourse.request(mContext, new APIBase.ResponseListener<BeginCourse.BeginCourseResponseData>() {
                @Override
                public void onSuccess(BeginCourse.BeginCourseResponseData data, String url, String errorCode, String errorMsg, boolean succ) {
                    if (succ) {
                        if (courseInfo != null) {
                            StatisticsUtil.onGioCourseStartEvent(courseInfo.getId());
                        }

                        // The detail page is opened before finish(), so the user lands on the
                        // course instead of falling back to the previous screen.
                        RouterUtil.openCourseDetail(questionList.getCourse_id(), "");

                        BroadcastUtil.sendGoInCourse(mContext, courseInfo);
                        finish();
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                }

                @Override
                public void onFailureWithException(String url, Exception exception) {
                    // "this" here is the anonymous listener, not the activity.
                    ResponseErrorNotifier.notifyError(this, url, exception);
                }
            });
        }
    }

    /**
     * 前测、后测题目内容
     */
    protected String getQuotationText() {
        if (questionList != null) {
            return questionList.getQuotation();
        }
        return "";
    }

    /**
     * 是否显示课程链接，默认不显示，子类覆盖
     */
    protected boolean shouldShowLink() {
        return false;
    }

    /**
     * 前测、后测结束语
     */
    protected String getPerorationText() {
        if (questionList != null) {
            return questionList.getPeroration();
        }
        return "";
    }

    /**
     * When true, initLeftButton swaps the left button's background for the close drawable.
     */
    protected boolean shouldShowCloseButton() {
        return true;
    }

    /**
     * Keeps a reference to the button and sets the close background before the base class sets the
     * button up.
     */
    @Override
    public void initLeftButton(Button button) {
        leftButton = button;
        if (shouldShowCloseButton()) {
            leftButton.setBackgroundResource(R.drawable.selector_close_record);
        }
        super.initLeftButton(button);
    }

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_course_pre_test;
    }

    @Override
    public Object getTitleString() {
        return "";
    }

    /**
     * Shows a leave confirmation and returns true. The confirm click cancels the dialog, which it
     * takes from the clicked view's tag, and then finishes the activity.
     */
    @Override
    protected boolean showBackDialog() {
        DialogUtil.simpleMsgCancelConfirmDialog(mContext, "确定要离开当前进行中的课程页面吗？", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                    ((Dialog) v.getTag()).cancel();
                }
                finish();
            }
        });

        return true;
    }

    /**
     * Runs either straight from onCreate or from the intro dialog's cancel listener. It first
     * shows the action bar button and title that onCreate hid while the intro dialog was up, then
     * the OK button.
     */
    protected void initContentViews() {
        mActionBar.getLeftButton().setVisibility(View.VISIBLE);
        // Each VdsAgent call reports the visibility change just made to the GrowingIO SDK.
        VdsAgent.onSetViewVisibility(mActionBar.getLeftButton(), View.VISIBLE);
        mActionBar.getTitleView().setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mActionBar.getTitleView(), View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(okButton, View.VISIBLE);

        if (questionList != null) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.course_pre_test_header, null, false);
            hintView = (TextView) headerView.findViewById(R.id.course_pre_test_hint);
            resultLayout = headerView.findViewById(R.id.course_pre_test_result_layout);
            resultPercentView = (TextView) headerView.findViewById(R.id.course_pre_test_result_percent);
            resultHintView = (TextView) headerView.findViewById(R.id.course_pre_test_result_hint);
            footerView = LayoutInflater.from(mContext).inflate(R.layout.course_pre_test_footer, null, false);
            linkView = (TextView) footerView.findViewById(R.id.course_pre_test_link);
            perorationView = (TextView) footerView.findViewById(R.id.course_pre_test_peroration);

            // The title is set only when non-empty; otherwise the empty string from getTitleString
            // stays.
            String titleString = getTitleText();
            if (!TextUtils.isEmpty(titleString)) {
                setTitle(titleString);
            }

            hintView.setText(getQuotationText());

            // Header and footer are added before setAdapter, because ListView on older platform
            // versions requires that order.
            listView.addHeaderView(headerView);
            listView.addFooterView(footerView);

            if (shouldShowLink()) {
                linkView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linkView, View.VISIBLE);
            } else {
                linkView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(linkView, View.GONE);
            }

            // A null or empty closing text hides the footer's text view instead of showing a blank
            // line.
            String peroration = getPerorationText();
            if (TextUtils.isEmpty(peroration)) {
                perorationView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(perorationView, View.GONE);
            } else {
                perorationView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(perorationView, View.VISIBLE);
                perorationView.setText(peroration);
            }

            // okOnClick and the answer listener read isSelected() from these same question items,
            // so the adapter must record selections on them.
            adapter = new CoursePreTestAdapter(mContext, questionList.getQuestions());
            // Each selection runs the completeness check that enables or disables the OK button.
            adapter.setAnswerListener(answerSelectListener);
            listView.setAdapter(adapter);

        }

    }

    /**
     * 标题文案
     */
    protected String getTitleText() {
        if (questionList != null) {
            return questionList.getTitle();
        }
        return "";
    }

    /**
     * Needs network access. Only the first selected item of each question counts toward the score
     * and the answer string. When every question is answered, the total is compared with
     * pass_score to pick the dialog; otherwise the user is told how many questions are left.
     */
    public void okOnClick(View v) {
        if (questionList != null) {
            if (!isNetworkAvailable(true)) {
                return;
            }

            int score = 0;
            String answerString = "";

            List<GoInCourse.QuestionInfo> questions = questionList.getQuestions();
            int questionCount = Util.getCount(questions);
            int answerSelectedCount = 0;
            if (questionCount > 0) {
                for (GoInCourse.QuestionInfo questionInfo : questions) {
                    List<GoInCourse.QuestionItemInfo> items = questionInfo.getCs();
                    if (Util.getCount(items) > 0) {
                        for (GoInCourse.QuestionItemInfo itemInfo : items) {
                            if (itemInfo.isSelected()) {
                                score += itemInfo.getScore();
                                // Example: answerid 12, item score 5 and qid 3 append
                                // {oids:"12",score:53}, because the score and qid are joined with
                                // nothing between them.
                                answerString += "{oids:\"" + itemInfo.getAnswerid() + "\"" + ",score:" + itemInfo.getScore() + "" + questionInfo.getQid() + "},";
                                // The break stops the inner loop, so the count is of answered
                                // questions rather than of selected items.
                                ++answerSelectedCount;
                                break;
                            }
                        }
                    }
                }
            }

            // 每题一项：选中答案的oids与score，后接问题的qid，多个答案之间用逗号分隔
            if (answerSelectedCount == questionCount) {// 全部题目都选中答案，准备结果数据提交
                // Drops the trailing comma and appends "]". For example, "{a},{b}," becomes
                // "{a},{b}]".
                answerString = answerString.substring(0, answerString.length() - 1) + "]";
                LogUtil.i(TAG, "okOnClick score[" + score + "]" + " answerString[" + answerString + "]");

                // Only a score strictly below pass_score fails. With pass_score 60, a score of 59
                // opens the fail dialog and a score of 60 opens the pass dialog.
                if (score < questionList.getPass_score()) {// 未通过课程直接、加入免费课程弹窗
                    showFailDialog(score, answerString);
                } else {// 通过课程弹窗
                    showPassDialog(score, answerString);
                }

            } else {// 部分问题未选择答案
                // Example: 5 questions with 3 answered shows "2道题没有回答哦~".
                ToastUtil.show(mContext, (questionCount - answerSelectedCount) + "道题没有回答哦~");
            }

        }

    }

    /**
     * Reads the extras and binds the list and button. It then creates the selection listener and
     * runs it once, so the button starts in the right state, before the intro dialog or the
     * content is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        questionList = (GoInCourse.QuestionList) intent.getSerializableExtra(EXTRA_COURSE_TEST_LIST);

        findCourseData = (FindCourse.FindCourseResponseData)getIntent().getSerializableExtra("findcourseres");
        courseInfo = CourseUtil.getCourseInfo(findCourseData);

        listView = (ListView) findViewById(R.id.course_pre_test_list);

        okButton = (Button) findViewById(R.id.course_pre_test_ok);

        // Uses the same per-question check as okOnClick, without scoring. With zero questions, the
        // button state is left unchanged.
        answerSelectListener = new CoursePreTestAdapter.OnAnswerSelectListener() {

            @Override
            public void onAnswerSelected() {
                if (questionList != null) {// 答案选择检查
                    List<GoInCourse.QuestionInfo> questions = questionList.getQuestions();
                    int questionCount = Util.getCount(questions);
                    int answerSelectedCount = 0;
                    if (questionCount > 0) {
                        for (GoInCourse.QuestionInfo questionInfo : questions) {
                            List<GoInCourse.QuestionItemInfo> items = questionInfo.getCs();
                            if (Util.getCount(items) > 0) {
                                for (GoInCourse.QuestionItemInfo itemInfo : items) {
                                    if (itemInfo.isSelected()) {
                                        ++answerSelectedCount;
                                        break;
                                    }
                                }
                            }
                        }

                        if (answerSelectedCount == questionCount) {// 全部题目都选中答案
                            okButton.setEnabled(true);
                        } else {// 部分问题未选择答案
                            okButton.setEnabled(false);
                        }

                    }

                }
            }
        };

        // Evaluated once before any tap, so the OK button starts disabled unless the items already
        // carry selections for every question.
        answerSelectListener.onAnswerSelected();

        // While the intro dialog is up, the left button and title are hidden; initContentViews
        // makes them visible again.
        if (showIntroDialog()) {
            mActionBar.getLeftButton().setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mActionBar.getLeftButton(), View.INVISIBLE);
            mActionBar.getTitleView().setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mActionBar.getTitleView(), View.INVISIBLE);
        } else {
            initContentViews();
        }


    }

    /**
     * The first listener just closes the page. The second (join course) cancels the dialog and
     * submits the score and answer string computed in okOnClick.
     */
    protected void showPassDialog(final int score, final String answerString) {
        DialogUtil.showCustomAlertDialog(mContext, questionList.getPass_text(), null, "", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                    ((Dialog) v.getTag()).cancel();
                }
                finish();
            }
        }, "", new View.OnClickListener() {// 加入课程

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                    ((Dialog) v.getTag()).cancel();
                }

                beginCourse(score, answerString);

            }
        }, false, null, false);

    }

    /**
     * Has a single listener (join the free course), which submits the same data as a pass.
     */
    protected void showFailDialog(final int score, final String answerString) {
        DialogUtil.showCustomAlertDialog(mContext, questionList.getNopass_text(), null, null, null, "", new View.OnClickListener() {// 加入免费课程

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                    ((Dialog) v.getTag()).cancel();
                }

                beginCourse(score, answerString);
            }
        }, false, null, false);
    }

    /**
     * 前后测开始，引导弹窗
     *
     * @return true 弹窗 false 显示列表以及相关内容
     */
    protected boolean showIntroDialog() {
        // Always shows the dialog and returns true here, so the content is built only when the
        // dialog is cancelled. A subclass that returns false gets initContentViews straight from
        // onCreate.
        DialogUtil.showCustomAlertDialog(mContext, "为了更好地学习本课程，先让我们一起了解现在的情况吧~", null, null, null, null, null, false, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                initContentViews();
            }
        });

        return true;
    }
}
