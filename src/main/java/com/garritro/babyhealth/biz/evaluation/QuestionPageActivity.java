/*
 * Runs a development questionnaire for the baby's age in months. It fetches question groups for
 * five ability types, shows them one per ViewPager page, and decides after every answer which
 * questions come next. Each answer is written onto the shown question. evaluateQuestions then
 * rebuilds answeredQuestions from the stored response, walking the types in a fixed order and
 * stopping at the first unanswered question. Scoring a finished level can pull in extension lists
 * (next1, next2) or backtrack lists (previous1, previous2), and a result per type is stored
 * through setReturn. When no type has questions left, the response and the answered list go to
 * UploadAnswerAnActivity and this screen closes.
 */
package com.garritro.babyhealth.biz.evaluation;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.evaluation.FindQuestionByMonth;
import com.garritro.babyhealth.biz.evaluation.adapter.QuestionAdapter;
import com.garritro.babyhealth.biz.evaluation.fragment.QuestionFragment;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityImages;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityTypes;
import com.garritro.babyhealth.biz.evaluation.widget.EvaluationConfig;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 做问卷
 */
public class QuestionPageActivity extends BaseActivity implements QuestionFragment.AnswerListener {


    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionPageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_question_page;
    }

    /**
     * Fixed result codes stored through setReturn for early-month scoring and for the case where
     * too many answers are the uncertain choice; extension and backtrack results store the level
     * number itself instead.
     */
    private static final int RETURN_3 = 3;
    private static final int RETURN_2 = 2;
    private static final int RETURN_0 = 0;
    private static final int RETURN_NEG_2 = -2;

    private ViewPager viewPager;
    private ProgressBar progressBar;
    /**
     * Questions shown so far, in page order, cleared and refilled on every evaluation; it is the
     * list handed to the adapter at creation, and refreshView only calls notifyDataSetChanged on
     * it.
     */
    private ArrayList<FindQuestionByMonth.QuestionContent> answeredQuestions = new ArrayList<>();
    private QuestionAdapter adapter;

    private Dialog unknownDialog;

    /**
     * Last accepted server response; per-type results are written into it and it is passed whole
     * to the upload screen.
     */
    private FindQuestionByMonth.QuestionResponse response;
    private int totalCount;

    /**
     * Progress bar maximum: all initial-level questions plus the size of each extension or
     * backtrack list reached so far, recomputed from zero on every evaluation.
     */
    private int maxProgress;
    /**
     * Index of the page being answered; onAnswered advances it before re-evaluating, so it can sit
     * one past the list after the last shown question is answered.
     */
    private int currentPosition;
    /**
     * Previously selected page, used only to detect a step back by exactly one page.
     */
    private int lastPosition;

    //某个类型所在的月区间
    private int startMonth, endMonth;

    /**
     * Set once the upload screen is started so later answers or evaluations cannot start it a
     * second time.
     */
    private boolean submitted;

    /**
     * Set by the update broadcast so the questions are fetched again on the next onResume.
     */
    private boolean reloadOnResume;

    @Override
    public Object getTitleString() {
        return " ";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressBar = findViewById(R.id.progressbar);

        viewPager = findViewById(R.id.question_viewPage);
        // Page selection drives progress and currentPosition, including selections made through
        // setCurrentItem by the back button and by refreshView.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        setSwipeBackEnabled(false);

        adapter = new QuestionAdapter(getSupportFragmentManager(), answeredQuestions);
        viewPager.setAdapter(adapter);

        // EvaluationConfig is initialised only when its static flag says it has not been yet.
        if (!EvaluationConfig.initialized) {
            EvaluationConfig.init(activity);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("premature_open_update");
        BroadcastUtil.registerBroadcastReceiver(activity, updateReceiver, intentFilter);

        loadQuestions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared so one broadcast causes one reload.
        if(reloadOnResume) {
            loadQuestions();
            reloadOnResume = false;
        }
    }

    private void loadQuestions() {
        new FindQuestionByMonth(UserInforUtil.getBabyBirthday()).request(activity, this, new APIBase.ResponseListener<FindQuestionByMonth.QuestionResponse>() {
            @Override
            public void onSuccess(FindQuestionByMonth.QuestionResponse data, String msg, String url, String originalData, boolean isSuccess) {
                // A failed response, or one with no initial gross-motor questions, is ignored and
                // leaves the current questions on screen; request failures are ignored as well.
                if (!isSuccess || data.getGrossMotor() == null || Util.getCount(data.getGrossMotor().getQuestion()) <= 0) {
                    return;
                }

                response = data;

                // Sums the initial-level lists of all five types; for example, five questions per
                // type gives 25.
                totalCount = countQuestions(response.getCognition());
                totalCount += countQuestions(response.getLanguage());
                totalCount += countQuestions(response.getFineMotor());
                totalCount += countQuestions(response.getGrossMotor());
                totalCount += countQuestions(response.getSocial());

                // Seed value only; evaluateQuestions, called just below, recomputes maxProgress to
                // the same initial total plus any deeper lists already reached.
                maxProgress = totalCount;

                progressBar.setMax(totalCount);
                // Starting at 1 shows the first page as question one of totalCount.
                progressBar.setProgress(1);
                progressBar.setSecondaryProgress(1);

                evaluateQuestions();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

        });
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int i) {
            currentPosition = i;
            // Progress is the 1-based page number, e.g. page index 4 shows 5.
            progressBar.setProgress(i + 1);
            progressBar.setSecondaryProgress(i + 1);

            // Counts a back-navigation event only for a single step back, e.g. from 7 to 6, not
            // for jumps.
            if (lastPosition - 1 == currentPosition) {
                AbilityImages.onEvent(activity, "做题-回到上一题次数");
            }
            lastPosition = currentPosition;

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadQuestions();
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "premature_open_update":
                    reloadOnResume = true;
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate; dismissing the dialog avoids leaking its window
        // once the activity is gone.
        BroadcastUtil.unregisterBroadcastReceiver(activity, updateReceiver);

        if (unknownDialog != null && unknownDialog.isShowing()) {
            unknownDialog.dismiss();
        }
    }

    @Override
    public void onAnswered(FindQuestionByMonth.QuestionContent answer) {
        // Ignored after submission, for a null answer, or when no question exists at
        // currentPosition.
        if (!submitted && answer != null && Util.getCount(answeredQuestions) > 0 && currentPosition < answeredQuestions.size()) {

            FindQuestionByMonth.QuestionContent question = Util.getItem(answeredQuestions, currentPosition);
            if (question != null) {
                // Only the answer value is copied onto the question object that evaluateType took
                // from the response lists, so the next evaluation treats it as answered.
                question.setAnswer(answer.getAnswer());
                // Advancing first lets evaluateQuestions submit when this was the last question,
                // or lets refreshView move on to the next page.
                currentPosition++;
                evaluateQuestions();
            }
        }
    }

    @Override
    public void initLeftButton(Button btn) {
        super.initLeftButton(btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page; only on the first page does it ask to leave.
                if (currentPosition > 0) {
                    viewPager.setCurrentItem(currentPosition - 1);
                } else {
                    confirmExit();
                }
            }
        });
    }

    @Override
    public void initRightButton(Button btn) {
        btn.setBackgroundResource(R.drawable.question_close);
        super.initRightButton(btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbilityImages.onEvent(activity, "做题-关闭按钮点击");
                confirmExit();
            }
        });
    }

    private void refreshView() {
        try {
            // Keeps the index on an existing page, e.g. position 8 with 8 questions becomes 7.
            if (currentPosition >= answeredQuestions.size()) {
                currentPosition = answeredQuestions.size() - 1;
            }

            // Reapplied because evaluation may have grown maxProgress by reaching an extension or
            // backtrack list.
            progressBar.setMax(maxProgress);

            // Pages are refreshed before setCurrentItem so a newly appended page exists when it is
            // selected.
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentPosition);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The whole walk is redone from the stored response on every answer, so the shown list is
     * derived only from the answers held in that response.
     */
    private void evaluateQuestions() {
        if (response == null) {
            return;
        }

        // Cleared first because each evaluateType call appends every question it walks.
        answeredQuestions.clear();
        // Base is the initial-level total of all five types; evaluateType adds the sizes of deeper
        // lists as it reaches them.
        maxProgress = 0;
        maxProgress += countQuestions(response.getGrossMotor());
        maxProgress += countQuestions(response.getFineMotor());
        maxProgress += countQuestions(response.getLanguage());
        maxProgress += countQuestions(response.getSocial());
        maxProgress += countQuestions(response.getCognition());

        // Types are walked in a fixed order with indexes 0 to 4, and the first one with an
        // unanswered question stops the walk, so later types stay hidden until earlier ones are
        // finished; the upload screen reads results back with the same indexes.
        if (evaluateType(0, response.getGrossMotor(), 0)) {
            refreshView();
            return;
        }

        if (evaluateType(1, response.getFineMotor(), 0)) {
            refreshView();
            return;
        }

        if (evaluateType(2, response.getLanguage(), 0)) {
            refreshView();
            return;
        }

        if (evaluateType(3, response.getSocial(), 0)) {
            refreshView();
            return;
        }

        if (evaluateType(4, response.getCognition(), 0)) {
            refreshView();
            return;
        }


        // Reached only when no type has an unanswered question; it submits only if currentPosition
        // is past the list, otherwise, as after re-answering an earlier page, it just moves to the
        // next page.
        if (!submitted) {
            if (currentPosition >= answeredQuestions.size()) {
                submitted = true;
                UploadAnswerAnActivity.start(activity, response, answeredQuestions);
                finish();
            } else {
                refreshView();
            }
        }
    }

    /**
     * 返回某类问题初始级的问题数量
     */
    private int countQuestions(FindQuestionByMonth.QuestionType type) {
        // Counts only the initial-level list; a null type or empty list counts 0.
        if (type != null) {
            List<FindQuestionByMonth.QuestionContent> list = type.getQuestion();
            if (Util.getCount(list) > 0) {
                return list.size();
            }
        }

        return 0;
    }

    /**
     * 评估问卷结果
     * @param level 为0表示初始级，为1表示1级延伸，为2表示2级延伸，为-1表示1级回溯,为-2表示2级回溯
     * @return 返回true表示当前级还有未答的题，false表示当前级的题已答完
     */
    private boolean evaluateType(int index, FindQuestionByMonth.QuestionType type, int level) {
        // A null type returns false so the walk moves on; level selects the list (0 initial, 1 and
        // 2 extension, -1 and -2 backtrack), and any other level leaves it null and returns false.
        if (type != null) {
            List<FindQuestionByMonth.QuestionContent> list = null;
            if (level == 0) {
                list = type.getQuestion();
            } else if (1 == level) {
                list = type.getNext1();
            } else if (2 == level) {
                list = type.getNext2();
            } else if (-1 == level) {
                list = type.getPrevious1();
            } else if (-2 == level) {
                list = type.getPrevious2();
            }

            if (Util.getCount(list) > 0) {
                //题目数量必须大于0，否则不处理
                int size = list.size();
                int count1 = 0, count3 = 0;

                // Initial-level sizes are already in the base maximum, so only deeper levels add
                // theirs, e.g. base 25 plus a next1 list of 3 gives 28.
                if (level != 0) {
                    maxProgress += size;
                }

                int i = 0;
                // Each question is appended before its answer is checked, so the first unanswered
                // one becomes the last page; the month range kept is that of the last question
                // walked.
                for (; i < size; i++) {
                    FindQuestionByMonth.QuestionContent q = Util.getItem(list, i);
                    if (q != null) {
                        answeredQuestions.add(q);
                        startMonth = q.getStartMonth();
                        endMonth = q.getEndMonth();
                        if (!q.hasAnswer()) {
                            break;
                        }

                        // Answer 1 counts toward the pass rate and answer 3 toward the uncertain
                        // rate; answers 2 and 4 count toward neither but still count in size.
                        switch (q.getAnswer()) {
                            case 1:
                                count1++;
                                break;
                            case 2:
                                break;
                            case 3:
                                count3++;
                                break;
                            case 4:
                                break;
                        }
                    }
                }

                // The loop stopped at an unanswered question, and returning true halts the walk
                // over the remaining types.
                if (i < size) {
                    return true;//表示要答题，不处理其他类型的题
                }

                if (size > 0) {    //表示答题已经完毕，计算测评结果
                    // Early-month groups use fixed integer percentages and stop here; with 6
                    // questions, three answers of 3 give 50 and RETURN_3, otherwise four answers
                    // of 1 give 66 and RETURN_2, two or three give 33 or 50 and RETURN_0, and one
                    // gives 16 and RETURN_NEG_2.
                    if (AbilityTypes.isEarlyMonth(startMonth)) {//按固定比例判定，不处理延伸和回溯
                        if (count3 * 100 / size >= 50) {
                            type.setReturn(index, RETURN_3);
                        } else if (count1 * 100 / size >= 66) {
                            type.setReturn(index, RETURN_2);
                        } else if (count1 * 100 / size >= 17 && count1 * 100 / size < 66) {
                            type.setReturn(index, RETURN_0);
                        } else if (count1 * 100 / size < 17) {
                            type.setReturn(index, RETURN_NEG_2);
                        }
                        return false;
                    }

                    if (level == 0) {
                        // At the initial level, an uncertain share reaching the pass score stores
                        // RETURN_3 and tries no deeper level; e.g. with a pass score of 60, three
                        // uncertain answers out of 5 give 60.
                        if (count3 * 100 / size >= response.getPassScore()) {
                            //选了'不确定'的比例达到及格线，测评结果不准确
                            type.setReturn(index, RETURN_3);
                            showUnknownDialog();
                        } else if (isScorePassing(count1, size, response.getPassScore())) {
                            // A pass in a group ending at month 36 keeps level 0 and tries no
                            // extension; otherwise the result comes from the level-1 extension.
                            if (endMonth == 36){
                                //已经是最后一个月了
                                type.setReturn(index, level);
                            } else {
                                //初始级及格，处理1级延伸
                                return evaluateType(index, type, level + 1);
                            }
                        } else { //初始级不及格，处理1级回溯
                            // A fail stores 0 first, so that result stands if previous1 is empty;
                            // otherwise the backtrack level overwrites it.
                            type.setReturn(index, level);
                            return evaluateType(index, type, level - 1);
                        }
                    } else if (level == -2) {
                        //已经是-2级，不处理-3
                        type.setReturn(index, level);
                    } else if (level == 2) {
                        //已经是2级延伸了，就不处理3级延伸了
                        if (isScorePassing(count1, size, response.getPassScore())) {
                            // Level 2 is the deepest extension: a pass stores 2 and a fail falls
                            // back to 1.
                            type.setReturn(index, level);
                        } else {
                            //不及格，取低一级的等级
                            type.setReturn(index, level - 1);
                        }
                    } else if (level == -1) {
                        // A passed first backtrack stores -1; a fail also stores -1 before trying
                        // -2, so -1 stands when previous2 is empty.
                        if (isScorePassing(count1, size, response.getPassScore())) {
                            //1级回溯及格，取当前等级
                            type.setReturn(index, level);
                        } else {
                            //1级回溯不及格，继续处理-2级回溯
                            type.setReturn(index, level);
                            return evaluateType(index, type, level - 1);
                        }
                    } else if (level == 1) {
                        //1级延伸及格,继续处理2级延伸
                        if (isScorePassing(count1, size, response.getPassScore())) {
                            // A passed first extension stores 1 before trying level 2, so 1 stands
                            // if next2 is empty; a fail stores 0.
                            type.setReturn(index, level);
                            return evaluateType(index, type, level + 1);
                        } else{
                            //1级延伸不及格，取0级的等级
                            type.setReturn(index, level - 1);
                        }
                    }

                }
            }

            // false means this type needs no more answers at this level, whether it was scored or
            // its list was empty.
            return false;
        }

        //类型为空时返回false，继续处理后续类型
        return false;
    }

    /**
     * 根据通过率判断是否及格
     */
    private boolean isScorePassing(int score, int max, int passScore) {
        // Truncating integer percentage: 2 of 3 gives 66, so a pass score of 67 fails it; callers
        // only pass a positive max.
        return score * 100 / max >= passScore;
    }

    private void showUnknownDialog() {
        // The stored flag is set before the dialog is built, so later uncertain results skip it.
        if (!ProfileUtil.getUnKnownDialog()) {
            ProfileUtil.setUnKnownDialog(true);
            unknownDialog = DialogUtil.simpleUnKnownDialog(activity, "如果不确定的题很多，测评结果就不准确了，请认真答题哦", "知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }

                    DialogUtil.cancelDialog(v);
                }
            });
        }
    }


    private void confirmExit() {
        // Asks for confirmation only when the first question already has an answer above 0;
        // otherwise the screen closes at once.
        if (Util.getCount(answeredQuestions) > 0 && answeredQuestions.get(0) != null && answeredQuestions.get(0).getAnswer() > 0) {
            //未答完题、退出
            DialogUtil.simpleQuestionNotSaveDialog(this, "退出后所有选项不会保留哦，确定要退出本次测评吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is read from the clicked view's tag and cancelled before
                    // finishing.
                    if (v.getTag() != null && v.getTag() instanceof Dialog) {
                        ((Dialog) v.getTag()).cancel();
                    }

                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the hint dialog first, then steps back one page, and asks to leave only
        // on the first page; the key is consumed in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (unknownDialog != null && unknownDialog.isShowing()) {
                unknownDialog.dismiss();
            } else if (currentPosition > 0) {
                viewPager.setCurrentItem(currentPosition - 1);
            } else {
                confirmExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
