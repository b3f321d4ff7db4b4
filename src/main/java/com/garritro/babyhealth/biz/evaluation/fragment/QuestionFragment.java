/*
 * Shows one question with up to three radio answers, pre-checks any stored answer and reports each
 * new choice to the hosting activity. newInstance packs the question id, page position and
 * question object into the arguments. onViewCreated reads them back, fills the views and wires the
 * buttons. onAttach binds the activity as AnswerListener and onDetach drops it. A chosen answer is
 * written into the question object itself before the listener sees it.
 */
package com.garritro.babyhealth.biz.evaluation.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.evaluation.FindQuestionByMonth;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class QuestionFragment extends BaseFragment {

    /**
     * These keys, plus the literal EventPosition key, are the arguments QuestionAdapter compares
     * when deciding whether to reuse an existing fragment.
     */
    public static final String ARG_QUESTION_ID = "questionId";
    public static final String ARG_QUESTION_DATA = "questionData";
    private int questionId;
    private FindQuestionByMonth.QuestionContent content;
    private TextView questionContent, questionTag;
    private RadioGroup answerGroup;
    private RadioButton answerOne, answerTwo, answerThree;
    /**
     * Holds the attached activity between onAttach and onDetach, and is null outside that window.
     */
    AnswerListener listener;

    public static QuestionFragment newInstance(int questionId, int eventPosition, FindQuestionByMonth.QuestionContent param) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_QUESTION_ID, questionId);
        args.putInt("EventPosition", eventPosition);
        args.putSerializable(ARG_QUESTION_DATA, param);
        fragment.setArguments(args);
        return fragment;
    }

    public QuestionFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to id 0 and a null question, and the display code below
        // guards each use of the question against null.
        questionId = (getArguments() != null ? getArguments().getInt(ARG_QUESTION_ID, 0) : 0);
        content = (FindQuestionByMonth.QuestionContent) (getArguments() != null ? getArguments().getSerializable(ARG_QUESTION_DATA) : null);
        questionContent = (TextView) view.findViewById(R.id.question_content);
        questionTag = (TextView) view.findViewById(R.id.question_tag);
        answerGroup = (RadioGroup) view.findViewById(R.id.answer_group);
        answerOne = (RadioButton) view.findViewById(R.id.answer_one);
        answerTwo = (RadioButton) view.findViewById(R.id.answer_two);
        answerThree = (RadioButton) view.findViewById(R.id.answer_three);

        if (content != null && !TextUtils.isEmpty(content.getQuestion())) {
            questionContent.setText(content.getQuestion());
        }

        // With no operation note, the tag view is removed from the layout instead of being left
        // empty.
        if (content != null && !TextUtils.isEmpty(content.getOperationNote())) {
            questionTag.setText(content.getOperationNote());
        } else {
            questionTag.setVisibility(View.GONE);
        }

        // Posting defers the check to a later pass of the UI thread, after onViewCreated returns.
        // Answers 1 to 3 check the matching button, any other value leaves the group as it is, and
        // a question without an answer clears any check.
        answerGroup.post(new Runnable() {
            @Override
            public void run() {
                if (content != null && content.hasAnswer()) {
                    switch (content.getAnswer()) {
                        case 1:
                            answerOne.setChecked(true);
                            break;
                        case 2:
                            answerTwo.setChecked(true);
                            break;
                        case 3:
                            answerThree.setChecked(true);
                            break;
                        default:
                            break;
                    }
                }else{
                    answerGroup.clearCheck();
                }
            }
        });

        answerOne.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                saveAnswer(view,1);
            }
        });

        answerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                saveAnswer(view,2);
            }
        });

        answerThree.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                saveAnswer(view,3);
            }
        });
    }

    /**
     * Answer numbers follow the button order, 1 to 3. A click that isFastDoubleClick reports
     * returns at once; otherwise the answer is stored on the shared question object and passed to
     * the listener if one is attached.
     */
    private void saveAnswer(View view,int i) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        content.setAnswer(i);
        if (listener != null) {
            listener.onAnswered(content);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (AnswerListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question;
    }

    public interface AnswerListener {
        void onAnswered(FindQuestionByMonth.QuestionContent content);
    }

}
