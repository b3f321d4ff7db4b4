/*
 * Sends a finished questionnaire to the server and shows its progress. The question screen passes
 * the response, holding a result per ability type, and the answered questions as intent extras.
 * submitAnswers turns them into one Answer object and a JSON string, and upload posts it together
 * with the baby's birthday and user id. A success broadcasts an evaluation update, opens the
 * result screen and closes; a failure or a missing network shows the failure layout, whose button
 * reposts the same JSON. Back and both title buttons ask for confirmation before leaving, and a
 * close broadcast finishes the screen.
 */
package com.garritro.babyhealth.biz.evaluation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.evaluation.AddUserQuestion;
import com.garritro.babyhealth.api.evaluation.Answer;
import com.garritro.babyhealth.api.evaluation.FindQuestionByMonth;
import com.garritro.babyhealth.api.evaluation.Question;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityImages;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 上传提交的问卷答案
 */
public class UploadAnswerAnActivity extends BaseActivity implements View.OnClickListener {


    public static void start(Context context, FindQuestionByMonth.QuestionResponse response, ArrayList<FindQuestionByMonth.QuestionContent> answers) {
        Intent intent = new Intent(context, UploadAnswerAnActivity.class);
        // onCreate reads both extras back with getSerializableExtra under these same keys.
        intent.putExtra(DATA_KEY, response);
        intent.putExtra(ANSWER_KEY, answers);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_upload_answer_an;
    }

    @Override
    public Object getTitleString() {
        return "  ";
    }

    private ImageView uploadAnimation;
    private RelativeLayout failLayout;
    private RelativeLayout successLayout;
    private Button reuploadButton;
    private AnimationDrawable animation;

    private static final String DATA_KEY = "data";
    private static final String ANSWER_KEY = "answer";

    private FindQuestionByMonth.QuestionResponse response;
    private ArrayList<FindQuestionByMonth.QuestionContent> answers;
    /**
     * Built once in submitAnswers and reused by every retry, so a retry sends the same data.
     */
    private String answerJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras leave response or answers null; submitAnswers then sends no type results
        // or an empty question list.
        response = (FindQuestionByMonth.QuestionResponse) getIntent().getSerializableExtra(DATA_KEY);
        answers = (ArrayList<FindQuestionByMonth.QuestionContent>) getIntent().getSerializableExtra(ANSWER_KEY);


        uploadAnimation = findViewById(R.id.upload_animation);
        failLayout = findViewById(R.id.fail_layout);
        successLayout = findViewById(R.id.success_layout);
        reuploadButton = findViewById(R.id.reupload_view);
        reuploadButton.setOnClickListener(this);
        // The spinner is the image's background animation and runs until the request ends or is
        // skipped.
        animation = (AnimationDrawable) uploadAnimation.getBackground();
        animation.start();

        submitAnswers();

        IntentFilter intentFilter = new IntentFilter();
        // Another screen can close this one by sending this action.
        intentFilter.addAction(UPLOAD_ANSWER_CLOSE);
        BroadcastUtil.registerBroadcastReceiver(activity, closeReceiver, intentFilter);
    }

    private static final String UPLOAD_ANSWER_CLOSE = "UploadAnswerClose";


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcastReceiver(activity, closeReceiver);
    }

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case UPLOAD_ANSWER_CLOSE:
                    finish();
                    break;
            }
        }
    };


    private void submitAnswers() {
        Answer answer = new Answer();
        ArrayList<Question> questionList = new ArrayList<>();

        // Each type's result is read with the same index 0 to 4 the question screen used when
        // storing it: gross motor, fine motor, language, social, cognition.
        if (response != null) {
            if (response.getGrossMotor() != null) {
                answer.setGrossMotorReturn(response.getGrossMotor().getReturn(0));
            }

            if (response.getFineMotor() != null) {
                answer.setFineMotorReturn(response.getFineMotor().getReturn(1));
            }

            if (response.getLanguage() != null) {
                answer.setLanguageReturn(response.getLanguage().getReturn(2));
            }

            if (response.getSocial() != null) {
                answer.setSocialReturn(response.getSocial().getReturn(3));
            }

            if (response.getCognition() != null) {
                answer.setCognitionReturn(response.getCognition().getReturn(4));
            }
        }

        // Only each question's id and chosen answer are sent, in the order the questions were
        // shown.
        if (Util.getCount(answers) > 0) {
            for (int i = 0; i < answers.size(); i++) {
                Question question = new Question();
                question.setAnswer(answers.get(i).getAnswer());
                question.setQuestionId(answers.get(i).getId());
                questionList.add(question);
            }
        }

        answer.setQuestion(questionList);

        Gson gson = new Gson();
        answerJson = gson.toJson(answer);

        // Uploads only when Gson produced text.
        if (!TextUtils.isEmpty(answerJson)) {
            upload();
        }
    }

    private void upload() {
        // With no network the spinner stops and the failure layout appears without sending
        // anything; the retry button is the way to try again.
        if (!checkNetwork(true)) {
            animation.stop();
            failLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
            return;
        }

        new AddUserQuestion(answerJson, UserInforUtil.getBabyBirthday(), UserInforUtil.getUserId()).post(new APIBase.ResponseListener<AddUserQuestion.AddUserQuestionResponse>() {
            @Override
            public void onSuccess(AddUserQuestion.AddUserQuestionResponse data, String msg, String url, String originalData, boolean isSuccess) {
                if (animation != null) {
                    animation.stop();
                }

                // Success also needs a non-null body; any other result is shown the same way as a
                // request failure.
                if (isSuccess && data != null) {
                    BroadcastUtil.sendBroadcastEvaluationUpdate(activity);
                    AbilityImages.onEvent(activity, "做题-结果上传成功次数");
                    StatisticsUtil.onGioEvaluationSuccessEvent();
                    // The result screen gets the server's response, and this screen closes so back
                    // does not return to the upload.
                    EvaluationResultActivity.launchWithResponse(activity, data);
                    finish();
                } else {
                    if (failLayout != null) {
                        failLayout.setVisibility(View.VISIBLE);
                    }

                    if (successLayout != null) {
                        successLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (animation != null) {
                    animation.stop();
                }

                if (failLayout != null) {
                    failLayout.setVisibility(View.VISIBLE);
                }

                if (successLayout != null) {
                    successLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped so one tap sends one retry.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.reupload_view:
                AbilityImages.onEvent(activity, "做题-重新上传");
                // Retry swaps back to the in-progress layout and restarts the same background
                // animation before reposting.
                failLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                animation = (AnimationDrawable) uploadAnimation.getBackground();
                animation.start();
                if (!TextUtils.isEmpty(answerJson)) {
                    upload();
                }

                break;
        }
    }

    private void confirmExit() {
        // Confirming cancels the dialog held by the clicked view and closes the screen without
        // sending anything further.
        DialogUtil.simpleMsgCancelConfirmDialog(this, "退出后所有选项不会保留哦，确定要退出本次测评吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.cancelDialog(v);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly; it always goes through the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initLeftButton(Button btn) {
        super.initLeftButton(btn);
        // Like back and the right button, the left button only opens the exit confirmation, with
        // fast repeat taps ignored.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                confirmExit();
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
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                confirmExit();
            }
        });
    }
}
